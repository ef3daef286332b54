/*
 * Provides shared setup for report screens hosted by a ValtaTroActivity: the activity's
 * StreamViewModel, the host activity, the streamer menu buttons and an orientation toggle.
 * onViewCreated fixes the order of steps. It stores the activity, runs the subclass's setUpViews,
 * looks up the buttons in this fragment's view, then wires the minimize button and sets its label.
 */
package app.valtatro

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.pridalor.R
import com.pridalor.ui.customComponents.compnents.recording.SLStreamerMenuButton
import com.pridalor.ui.dashboard.reports.completion.ValtaTroActivity

/**
 * Base for report completion screens; it requires the host activity to be a
 * ValtaTroActivity, since onViewCreated casts to it and fails otherwise.
 */
abstract class ReportBaseFragment : Fragment() {

    val viewModel: StreamViewModel by activityViewModels() // Share the activity's VM

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var slValtaTroActivity: ValtaTroActivity

    /**
     * The streamer buttons are looked up in the fragment's own view, so an outgoing screen's
     * buttons are never taken; they stay null if absent.
     */
    var saveButton: SLStreamerMenuButton? = null

    private var minimizeButton: SLStreamerMenuButton? = null

    var backButton: SLStreamerMenuButton? = null

    var muteButton: SLStreamerMenuButton? = null

    var closeButton: SLStreamerMenuButton? = null

    /**
     * Called after slValtaTroActivity is set but before the button fields are assigned from this
     * view, so an implementation should not rely on those fields.
     */
    abstract fun setUpViews()

    @SuppressLint("SourceLockedOrientationActivity")
    open fun lockPortrait() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    @SuppressLint("SourceLockedOrientationActivity")
    open fun lockLandscape() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    open fun bindMinimizeButton() {
        // Portrait switches to landscape, and any other requested orientation, including
        // unspecified, switches to portrait. The label is not refreshed here.
        minimizeButton?.setOnClickListener {
            if (requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                lockLandscape()
            else
                lockPortrait()
        }
    }

    /**
     * Landscape offers the minimize action; every other orientation offers maximize.
     */
    open fun updateMinimizeLabel() {
        if (requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            minimizeButton?.updateButton(
                buttonText = getString(R.string.sl_custom_exo_streamer_minimize_text),
                icon = R.drawable.minimize_exo_button_ic
            )
        } else {
            minimizeButton?.updateButton(
                buttonText = getString(R.string.sl_custom_exo_streamer_maximize_text),
                icon = R.drawable.maximize_exo_button_ic
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        slValtaTroActivity = requireActivity() as ValtaTroActivity

        setUpViews()

        saveButton = view.findViewById(R.id.sl_custom_exo_streamer_save)
        minimizeButton = view.findViewById(R.id.sl_custom_exo_streamer_minimize)
        backButton = view.findViewById(R.id.sl_custom_exo_streamer_back)
        muteButton = view.findViewById(R.id.sl_custom_exo_streamer_mute)
        closeButton = view.findViewById(R.id.sl_custom_exo_streamer_close)

        bindMinimizeButton()
        updateMinimizeLabel()
    }

}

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

    /**
     * Scoped to the activity, so every fragment of the flow and the activity see the same
     * StreamViewModel instance.
     */
    val viewModel: StreamViewModel by activityViewModels() // Share the activity's VM

    lateinit var slValtaTroActivity: ValtaTroActivity

    /**
     * The streamer buttons live in the activity's layout, not the fragment's, so they are looked
     * up on the activity and stay null if absent.
     */
    private var saveButton: SLStreamerMenuButton? = null

    private var minimizeButton: SLStreamerMenuButton? = null

    private var backButton: SLStreamerMenuButton? = null

    private var muteButton: SLStreamerMenuButton? = null

    private var closeButton: SLStreamerMenuButton? = null

    abstract fun setUpViews()

    @SuppressLint("SourceLockedOrientationActivity")
    open fun lockPortrait() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    @SuppressLint("SourceLockedOrientationActivity")
    open fun lockLandscape() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * Toggles between portrait and landscape; any orientation other than portrait, including
     * unspecified, switches to portrait.
     */
    open fun bindMinimizeButton() {
        minimizeButton?.setOnClickListener {
            if (requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                lockLandscape()
            else
                lockPortrait()
        }
    }

    /**
     * Landscape shows the minimize label, any other orientation shows maximize.
     */
    open fun updateMinimizeLabel() {
        if (requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            minimizeButton?.updateButton(
                text = getString(R.string.sl_custom_exo_streamer_minimize_text),
                iconID = R.drawable.minimize_exo_button_ic
            )
        } else {
            minimizeButton?.updateButton(
                text = getString(R.string.sl_custom_exo_streamer_maximize_text),
                iconID = R.drawable.maximize_exo_button_ic
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        slValtaTroActivity = requireActivity() as ValtaTroActivity

        // Runs before the buttons are looked up, so subclass setup cannot use the button fields
        // yet.
        setUpViews()

        saveButton = slValtaTroActivity.findViewById(R.id.sl_custom_exo_streamer_save)
        minimizeButton = slValtaTroActivity.findViewById(R.id.sl_custom_exo_streamer_minimize)
        backButton = slValtaTroActivity.findViewById(R.id.sl_custom_exo_streamer_back)
        muteButton = slValtaTroActivity.findViewById(R.id.sl_custom_exo_streamer_mute)
        closeButton = slValtaTroActivity.findViewById(R.id.sl_custom_exo_streamer_close)

        bindMinimizeButton()
        // Sets the label once from the current orientation; the click handler does not refresh it
        // itself.
        updateMinimizeLabel()
    }

}

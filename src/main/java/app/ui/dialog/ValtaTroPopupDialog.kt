/*
 * Full-screen confirm popup: it inflates a fixed layout by hand, checks its required children and
 * wraps them in a ValtaTroDialogBinding, then in onStart hides the system bars, fills the title
 * and styles and wires the agree, disagree and close buttons. Clicks go through
 * ValtaTroPopupClickListener, and the extension functions confirmOnShouldConfirm and
 * dismissOnShouldClose consult the Listener before closing. However the dialog closes, onDestroy
 * reports the confirmed flag.
 */
package app.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.pridalor.R
import com.pridalor.ui.customComponents.compnents.general.SLCustomButton
import com.pridalor.ui.customComponents.compnents.general.SLCustomRoundButton

import app.databinding.ValtaTroDialogBinding

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import androidx.viewbinding.ViewBindings

open class ValtaTroPopupDialog(
    val title: String? = null,
    val listener: Listener? = null
) : DialogFragment() {



    val positiveText: String? = null
    val negativeText: String? = null

    lateinit var dialogBinding: ValtaTroDialogBinding
    /**
     * Set true only right before a confirmed dismissal; onDestroy passes it to Listener.onDismiss.
     */
    var confirmed: Boolean = false

    /**
     * shouldConfirm gates confirmOnShouldConfirm and shouldClose gates dismissOnShouldClose, both
     * answering synchronously; onDismiss runs from onDestroy.
     */
    interface Listener {
        fun shouldConfirm(): Boolean
        fun shouldClose(): Boolean
        fun onDismiss(confirmed: Boolean)
    }

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A light full-screen theme without action bar; setStyle has to run here, before
        // onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Lets the content extend into a display cutout on the short screen edges, so the
            // full-screen layout is not inset around a notch.
            window?.attributes?.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, as the dialog window becomes the parent later; the root must be
        // a ConstraintLayout or the cast when building the binding throws.
        val view = layoutInflater.inflate(R.layout.report_completion_back_dialog_layout, null, false)

        // Each required child must exist, else the NullPointerException from missingView names the
        // missing resource; a child of another type fails the cast with ClassCastException
        // instead.
        val agree = ViewBindings.findChildViewById<View>(view, R.id.report_completion_back_dialog_agree) as SLCustomButton?
            ?: throw missingView(view, R.id.report_completion_back_dialog_agree)
        val bottomLine = ViewBindings.findChildViewById<View>(view, R.id.report_completion_back_dialog_bottom_line) as CardView?
            ?: throw missingView(view, R.id.report_completion_back_dialog_bottom_line)
        val close = ViewBindings.findChildViewById<View>(view, R.id.report_completion_back_dialog_close) as SLCustomRoundButton?
            ?: throw missingView(view, R.id.report_completion_back_dialog_close)
        val disagree = ViewBindings.findChildViewById<View>(view, R.id.report_completion_back_dialog_disagree) as SLCustomButton?
            ?: throw missingView(view, R.id.report_completion_back_dialog_disagree)
        val title = ViewBindings.findChildViewById<View>(view, R.id.report_completion_back_dialog_title) as TextView?
            ?: throw missingView(view, R.id.report_completion_back_dialog_title)
        val container = ViewBindings.findChildViewById<View>(view, R.id.report_completion_dialog_buttons_container) as ConstraintLayout?

        dialogBinding = ValtaTroDialogBinding(view as ConstraintLayout, agree, close, disagree, title)

        return dialogBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unlike GeneralPopupDialog, this reports on every destroy, including an activity
        // recreation after a configuration change.
        listener?.onDismiss(confirmed)
    }

    override fun onStart() {
        // Runs before super.onStart: drawing behind the system bars and hiding them, with a swipe
        // showing them briefly, keeps the dialog full screen.
        dialog?.window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, false)
            // fails early when the view has not been created yet
            dialogBinding
            val controller = WindowCompat.getInsetsController(it, dialogBinding.root)
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

        super.onStart()

        dialogBinding.let { binding ->
            dialog?.let {
                // Fills the whole window, matching the full-screen theme set in onCreate.
                it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                title?.let { title ->
                    binding.titleText?.text = title
                }

                with(binding.agreeButton) {
                    positiveText?.let {
                        setText(it)
                    }
                    updateTypeAndEnabled(SLCustomButton.ButtonType.FULL_HIGHLIGHT, true)
                    setButtonTextSize(R.dimen.small_title_text_size)
                    // Tag 0 is confirm and 1 close, both through ValtaTroPopupClickListener; the
                    // negative button closes too.
                    setOnClickListener(ValtaTroPopupClickListener(this@ValtaTroPopupDialog, 0))
                }

                // The disagree button is made visible every time, whether or not negativeText is
                // set.
                with(binding.disagreeButton) {
                    negativeText?.let {
                        setText(it)
                    }
                    updateTypeAndEnabled(SLCustomButton.ButtonType.HOLLOW_LIGHT_GREY, true)
                    visibility = View.VISIBLE
                    setButtonTextSize(R.dimen.small_title_text_size)
                    setOnClickListener(ValtaTroPopupClickListener(this@ValtaTroPopupDialog, 1))
                }

                binding.closeButton.apply {
                    setOnClickListener(ValtaTroPopupClickListener(this@ValtaTroPopupDialog, 1))
                }
            }
        }
    }
    //endregion

    private fun missingView(view: View, id: Int): NullPointerException {
        // Resources.getResourceName gives the full package:type/entry name for the message and
        // throws Resources.NotFoundException for an unknown ID.
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }
}

/*
 * Base popup on a DialogFragment: the constructor values and the mutable title, icon and button
 * texts are copied into an inflated GeneralPopupBaseBinding each time onStart runs, so they must
 * be set before the dialog starts. The extension functions dismissOnCancel and dismissOnConfirm
 * ask the Listener whether the dialog may close, and the confirmed flag reaches Listener.onDismiss
 * when the fragment is destroyed.
 */
package app.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.pridalor.ui.customComponents.compnents.general.SLCustomButton

import app.databinding.GeneralPopupBaseBinding

import androidx.core.content.ContextCompat

open class GeneralPopupDialog(
    var title: String? = null,
    var listener: Listener? = null,

    // button text
    var positiveText: String? = null,
    var negativeText: String? = null,

    // content
    val message: String? = null,
    var iconRes: Int? = null,
    val subtitle: String? = null
) : DialogFragment() {



    /**
     * shouldDismiss, which may suspend, is asked before a confirm closes the dialog and
     * shouldCancel before a cancel; onDismiss hears the outcome once, from onDestroy.
     */
    interface Listener {
        suspend fun shouldDismiss(): Boolean
        fun onDismiss(confirmed: Boolean)
        fun shouldCancel(): Boolean
    }

    lateinit var dialogBinding: GeneralPopupBaseBinding
    /**
     * Set true only just before a confirm dismisses the dialog; it stays false for cancel, back or
     * outside dismissal.
     */
    var confirmed: Boolean = false


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogBinding = GeneralPopupBaseBinding.inflate(layoutInflater)
        return dialogBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reported from onDestroy, so the listener hears once per dialog instance, also on back or
        // outside dismissal; not when the activity is only recreated, e.g. on rotation.
        if (activity?.isChangingConfigurations != true) listener?.onDismiss(confirmed)
    }

    override fun onStart() {
        super.onStart()
        dialogBinding.let { binding ->
            dialog?.let {
                // Width is seven eighths of the screen, rounded down by integer division: a 1080
                // px wide display gives 945 px; height wraps the content.
                dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 7) / 8, ViewGroup.LayoutParams.WRAP_CONTENT)

                // Only ErrorPopupDialog turns off back and outside-touch cancelling; every other
                // popup stays cancelable.
                isCancelable = this !is ErrorPopupDialog

                // Each optional value overwrites the layout default only when non-null; the
                // subtitle and message views become visible just when they have text.
                title?.let { title ->
                    binding.text.text = title
                }

                subtitle?.let { subtitle ->
                    with(binding.subText) {
                        visibility = View.VISIBLE
                        text = subtitle
                    }
                }

                message?.let { message ->
                    with(binding.bottomText) {
                        text = message
                        visibility = View.VISIBLE
                    }
                }

                iconRes?.let { iconRes ->
                    binding.image.setImageDrawable(ContextCompat.getDrawable(requireContext(), iconRes))
                }

                positiveText?.let { text ->
                    binding.button.setText(text)
                }

                // The negative button is shown only when negativeText is given, styled hollow to
                // set it apart from the positive one.
                negativeText?.let { text ->
                    with(binding.bottomButton) {
                        setText(text)
                        updateTypeAndEnabled(SLCustomButton.ButtonType.HOLLOW)
                        visibility = View.VISIBLE
                    }
                }

                // Tag 0 is the positive button; 1 cancels, from the negative and the close button.
                binding.button.setOnClickListener(PopupClickListener(this, 0))
                binding.bottomButton.setOnClickListener(PopupClickListener(this, 1))
                binding.closeButton.setOnClickListener(PopupClickListener(this, 1))
            }
        }
    }
}

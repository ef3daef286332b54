/*
 * Shows a general error popup whose title and single button text come from string resources, with
 * itself as listener so every confirm or cancel request may close it. On dismissal it finishes the
 * host activity when finishOnDismiss is true, otherwise it notifies dismissListener.
 */
package app.ui.dialog

import android.app.Dialog
import android.os.Bundle

import com.pridalor.R

class ErrorPopupDialog(
    val finishOnDismiss: Boolean = true,
    val dismissListener: DismissListener? = null
) : GeneralPopupDialog(), GeneralPopupDialog.Listener {

    override fun shouldCancel(): Boolean = true

    override suspend fun shouldDismiss(): Boolean = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        title = getString(R.string.general_popup_general_error)
        positiveText = getString(R.string.general_popup_general_error_understood)
        listener = this
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDismiss(confirmed: Boolean) {
        activity.let {
            if (finishOnDismiss) it?.finish()
            else dismissListener?.onDismiss()
        }
    }

    interface DismissListener {
        fun onDismiss()
    }
}

package app.ui.dialog

import android.view.View

/**
 * The ValtaTro popup's buttons: tag 0 confirms, any other tag closes, each as the dialog's
 * listener allows.
 */
class ValtaTroPopupClickListener(private val dialog: ValtaTroPopupDialog, private val tag: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Unlike PopupClickListener, confirm runs directly here, not in a coroutine.
        if (tag == 0) dialog.confirmOnShouldConfirm() else dialog.dismissOnShouldClose()
    }
}

/*
 * Dismisses the dialog on a cancel request; with a listener set, only when its shouldCancel
 * returns true.
 */
package app.ui.dialog

fun GeneralPopupDialog.dismissOnCancel() {
    listener?.apply {
        if (shouldCancel()) dismiss()
    } ?: dismiss()
}

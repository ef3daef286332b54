/*
 * Suspends on the listener's shouldDismiss; on true, or with no listener, marks the dialog
 * confirmed and dismisses it.
 */
package app.ui.dialog

suspend fun GeneralPopupDialog.dismissOnConfirm() {
    listener?.apply {
        if (shouldDismiss()) {
            confirmed = true
            dismiss()
        }
    } ?: run {
        confirmed = true
        dismiss()
    }
}

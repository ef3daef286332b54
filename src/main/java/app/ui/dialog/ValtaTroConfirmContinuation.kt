/*
 * With no listener, or when shouldConfirm returns true, marks the dialog confirmed and dismisses
 * it.
 */
package app.ui.dialog

fun ValtaTroPopupDialog.confirmOnShouldConfirm() {
    listener?.apply {
        if (shouldConfirm()) {
            confirmed = true
            dismiss()
        }
    } ?: run {
        confirmed = true
        dismiss()
    }
}

/*
 * Dismisses unless a set listener's shouldClose returns false.
 */
package app.ui.dialog

fun ValtaTroPopupDialog.dismissOnShouldClose() {
    listener?.apply {
        if (shouldClose()) dismiss()
    } ?: dismiss()
}

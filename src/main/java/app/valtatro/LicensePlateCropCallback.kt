/*
 * Answers popup-dialog questions for the license plate crop screen: closing and confirming are
 * always allowed. Only a confirming dismissal reports NOT_COMPLETED to the screen's
 * ValtaTroActivity.
 */
package app.valtatro

import com.pridalor.ui.dashboard.reports.completion.LicensePlateCropFragment
import com.pridalor.ui.dashboard.reports.completion.ValtaTroActivity
import app.ui.dialog.ValtaTroPopupDialog

/**
 * Implements the ValtaTroPopupDialog callback for the license plate crop screen.
 */
class LicensePlateCropCallback(
    private val fragment: LicensePlateCropFragment,
) : ValtaTroPopupDialog.Listener {

    override fun shouldClose() = true

    override fun shouldConfirm() = true

    /**
     * A dismissal without confirming has no effect.
     */
    override fun onDismiss(isConfirming: Boolean) {
        if (isConfirming) {
            fragment.slValtaTroActivity.onCompletionStatusChosen(ValtaTroActivity.ResultState.NOT_COMPLETED)
        }
    }
}

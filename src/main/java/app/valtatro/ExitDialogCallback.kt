/*
 * Dialog listener that reports NOT_COMPLETED to the fragment's slValtaTroActivity on every
 * dismissal.
 */
package app.valtatro

import app.ui.dialog.ValtaTroPopupDialog
import com.pridalor.ui.dashboard.reports.completion.ValtaTroActivity
import com.pridalor.ui.dashboard.reports.completion.SLVideoSteamFragment

class ExitDialogCallback(
    val fragment: SLVideoSteamFragment
) : ValtaTroPopupDialog.Listener {
    override fun shouldClose(): Boolean = true

    override fun shouldConfirm(): Boolean = true

    override fun onDismiss(confirmed: Boolean) {
        // The confirmed flag is never checked, so cancelling the dialog also ends with
        // NOT_COMPLETED.
        fragment.slValtaTroActivity.onCompletionStatusChosen(ValtaTroActivity.ResultState.NOT_COMPLETED)
    }
}

/*
 * Dialog listener for the fragment's exit popup: a confirmed dismissal reports NOT_COMPLETED to
 * the fragment's slValtaTroActivity.
 */
package app.valtatro

import app.ui.dialog.ValtaTroPopupDialog
import com.pridalor.ui.dashboard.reports.completion.ValtaTroActivity
import com.pridalor.ui.dashboard.reports.completion.SLVideoSteamFragment

class ConfirmExitDialogCallback(
    val fragment: SLVideoSteamFragment
) : ValtaTroPopupDialog.Listener {
    override fun shouldClose(): Boolean = true

    override fun shouldConfirm(): Boolean = true

    override fun onDismiss(confirmed: Boolean) {
        // An unconfirmed dismissal reports nothing, so the activity result stays unchanged.
        if(confirmed) {
            fragment.slValtaTroActivity.onCompletionStatusChosen(ValtaTroActivity.ResultState.NOT_COMPLETED)
        }
    }
}

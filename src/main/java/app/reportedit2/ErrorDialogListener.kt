/*
 * Listener for the error popup: dismiss and cancel are always allowed, and closing the dialog ends
 * the hosting activity.
 */
package app.reportedit2

import app.ui.dialog.GeneralPopupDialog
import com.pridalor.ui.dashboard.reports.edit.ReportVolunteerAgreementFragment

class ErrorDialogListener(
    private val fragment: ReportVolunteerAgreementFragment,
) : GeneralPopupDialog.Listener {
    override suspend fun shouldDismiss(): Boolean = true
    override fun onDismiss(dismiss: Boolean) {
        // Runs whatever the dismiss flag is.
        fragment.requireActivity().finish()
    }
    override fun shouldCancel(): Boolean = true
}

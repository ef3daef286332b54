/*
 * Listener for the success popup: dismiss and cancel are allowed, and closing it asks the hosting
 * activity to dismiss the report.
 */
package app.reportedit2

import app.ui.dialog.GeneralPopupDialog
import com.pridalor.ui.dashboard.reports.edit.ReportEditActivity
import com.pridalor.ui.dashboard.reports.edit.ReportVolunteerAgreementFragment

class SentDialogListener(
    private val fragment: ReportVolunteerAgreementFragment,
) : GeneralPopupDialog.Listener {
    override suspend fun shouldDismiss(): Boolean = true
    /**
     * Requires a ReportEditActivity host; the cast throws otherwise.
     */
    override fun onDismiss(dismiss: Boolean) {
        (fragment.requireActivity() as ReportEditActivity).dismissReport()
    }
    override fun shouldCancel(): Boolean = true
}

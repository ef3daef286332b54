/*
 * Reacts to the outcomes of the decision update. On success or a general error it clears the
 * shared disqualifyReasonCode and shows a follow-up popup on the host dialog's parent fragment
 * manager. Any other result is ignored. Both follow-up popups close the host dialog when dismissed
 * and then notify its dismissListener.
 */
package ui.disqualifyreport

import app.report.request.UpdateReportDecisionRequestApi.UpdateDecisionResult
import app.ui.dialog.GeneralPopupDialog
import com.pridalor.R
import kotlinx.coroutines.flow.FlowCollector

class DisqualifyResultCollector(private val parent: DisqualifyReportPopupDialog): FlowCollector<UpdateDecisionResult> {

    override suspend fun emit(value: UpdateDecisionResult) {
        when (value) {
            UpdateDecisionResult.UPDATE_DECISION_SUCCESS -> {
                // Clearing the code first leaves the view model with no reason until the spinner
                // reports a new selection.
                parent.viewModel.disqualifyReasonCode = null
                GeneralPopupDialog(
                    title = parent.getString(R.string.disqualify_report_popup_disqualify_text),
                    iconRes = R.drawable.failed_to_send_icon,
                    listener = ResultCallback(parent),
                ).show(
                    parent.parentFragmentManager,
                    "DriverRadioListener"
                )
            }
            UpdateDecisionResult.UPDATE_DECISION_GENERAL_ERROR -> {
                parent.viewModel.disqualifyReasonCode = null
                GeneralPopupDialog(
                    title = parent.getString(R.string.general_popup_general_error),
                    listener = ErrorResultCallback(parent)
                ).show(
                    parent.parentFragmentManager,
                    "DriverRadioListener"
                )
            }
            else -> {}
        }
    }

    class ResultCallback(private val parent: DisqualifyReportPopupDialog) : GeneralPopupDialog.Listener {
        override suspend fun shouldDismiss(): Boolean = true
        override fun shouldCancel(): Boolean = true
        /**
         * confirmed is ignored; the host dialog is dismissed before onDisqualified is called, and
         * nothing is called when no listener was given.
         */
        override fun onDismiss(confirmed: Boolean) {
            parent.dismiss()
            parent.dismissListener?.onDisqualified()
        }
    }

    class ErrorResultCallback(private val parent: DisqualifyReportPopupDialog) : GeneralPopupDialog.Listener {
        override suspend fun shouldDismiss(): Boolean = true
        override fun shouldCancel(): Boolean = true
        /**
         * Same steps as ResultCallback, so the dismissListener's onDisqualified also runs after a
         * general error.
         */
        override fun onDismiss(confirmed: Boolean) {
            parent.dismiss()
            parent.dismissListener?.onDisqualified()
        }
    }

}

/*
 * Sends a DISQUALIFIED_REPORT decision with the dialog view model's selected reason code and the
 * text box content, which is read even while the box is hidden. It suspends until the update flow
 * ends, with DisqualifyResultCollector handling each emitted result.
 */
package ui.disqualifyreport

import app.model5.DecisionType
import app.reportedit2.ReportDecisionUpdateCoroutine

suspend fun DisqualifyReportFragment.onDisqualifySubmit(disqualifyReportPopupDialog: DisqualifyReportPopupDialog) {
    ReportDecisionUpdateCoroutine(
        vm = disqualifyReportPopupDialog.viewModel ,
        decisionStatus = DecisionType.DISQUALIFIED_REPORT.code,
        disqualificationReason = disqualifyReportPopupDialog.viewModel.disqualifyReasonCode ,
        disqualificationReasonText = binding.textBox.customEditText.text.toString()
    ).invoke().collect(DisqualifyResultCollector(disqualifyReportPopupDialog))
}

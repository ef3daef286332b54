/*
 * Sends the reporter-information update built from the view model's fields and turns each result
 * into UI by hiding the progress view and showing a popup. Success shows a confirmation popup
 * whose listener dismisses the report. A general error first saves the report as unsent, then
 * shows an error popup that finishes the activity. The function suspends for as long as it
 * collects the flow.
 */
package app.reportedit2

import app.databinding.FormBinding
import app.report.request.UpdateReporterInformationRequestApi.UpdateReporterInformationResult
import app.ui.dialog.GeneralPopupDialog
import com.pridalor.R
import com.pridalor.ui.dashboard.reports.edit.ReportVolunteerAgreementFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun reportAgreementSetup(
    binding: FormBinding,
    fragment: ReportVolunteerAgreementFragment,
) {
    val requestFlow = fragment.viewModel.buildReportRequestFlow(
        fragment.viewModel.isDriverKnown,
        fragment.viewModel.isInterstate,
        fragment.viewModel.tagIds,
        fragment.viewModel.km,
        fragment.viewModel.road,
        fragment.viewModel.houseNum,
    )
    // collectLatest cancels handling of an earlier status when a newer one arrives. Only the
    // success and general-error statuses change the UI; any other status, such as in-progress, is
    // ignored here.
    requestFlow.collectLatest { status ->
        when (status) {
            UpdateReporterInformationResult.UPDATE_REPORT_SUCCESS -> {
                binding.loadingView.hideProgress()
                val message = fragment.getString(R.string.report_edit_successfully_sent)
                GeneralPopupDialog(
                    title = message,
                    listener = SentDialogListener(fragment),
                    iconRes = R.drawable.send_success_icon,
                ).show(fragment.childFragmentManager, "reportVolunteerAgreementFragmentSendButton")
            }
            UpdateReporterInformationResult.UPDATE_REPORT_GENERAL_ERROR -> {
                binding.loadingView.hideProgress()
                fragment.viewModel.saveUnsentReport()
                val message = fragment.getString(R.string.general_popup_general_error)
                GeneralPopupDialog(
                    title = message,
                    listener = ErrorDialogListener(fragment),
                ).show(fragment.childFragmentManager, "reportVolunteerAgreementFragmentSendButton")
            }
            else -> {
            }
        }
    }
}

/*
 * Sends the edited report. It reads the form's current values, asks the view model for a request
 * flow and reacts to each result the flow emits. send suspends until that flow completes, so it
 * must be called from a coroutine. collectLatest cancels handling of a result when a newer one
 * arrives. Success and general error each hide the loading indicator and show a popup on the child
 * fragment manager; any other result is ignored.
 */
package app.reportedit2

import app.databinding.ReportEditBinding
import app.report.request.UpdateReporterInformationRequestApi.UpdateReporterInformationResult
import app.ui.dialog.GeneralPopupDialog
import com.pridalor.R
import com.pridalor.ui.customComponents.compnents.general.SLCustomRadio2Options
import com.pridalor.ui.dashboard.reports.edit.ReportEditFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Report send coroutine
 */
class ReportSendCoroutine(
  private val fragment: ReportEditFragment,
  private val binding: ReportEditBinding
) {

  /**
   * Sends report
   */
  suspend fun send() {

    // The know-driver flag is true when the right option is checked, and the incident-place flag
    // is true when the left one is. The km, road and house-number fields pass null when their text
    // is null.
    this.fragment.viewModel.buildReportRequestFlow(
      this.binding.reportEditFragmentKnowDriverRadio.checkedButtonPosition == SLCustomRadio2Options.Position.RIGHT,
      this.binding.reportEditFragmentIncidentPlaceRadio.checkedButtonPosition == SLCustomRadio2Options.Position.LEFT,
      this.fragment.getSelectedTagIds().toMutableList(),
      this.binding.reportEditFragmentKmEdittext.customEditText.text?.toString(),
      this.binding.reportEditFragmentRoadEdittext.customEditText.text?.toString(),
      this.binding.reportEditFragmentHouseNumEdittext.customEditText.text?.toString()
    ).collectLatest { response ->
      when (response) {
        UpdateReporterInformationResult.UPDATE_REPORT_SUCCESS -> {
          this@ReportSendCoroutine.fragment.reportEditBinding.reportEditFragmentLoading.hideProgress()
          // ExitDialogListener(true) handles the dismissal of the success popup.
          GeneralPopupDialog(
            this@ReportSendCoroutine.fragment.getString(R.string.report_edit_successfully_sent),
            this@ReportSendCoroutine.fragment.ExitDialogListener(true),
            iconRes = R.drawable.send_success_icon
          ).show(this@ReportSendCoroutine.fragment.childFragmentManager, "UPDATE_REPORT_SUCCESS")
        }

        UpdateReporterInformationResult.UPDATE_REPORT_GENERAL_ERROR -> {
          this@ReportSendCoroutine.fragment.reportEditBinding.reportEditFragmentLoading.hideProgress()

          val viewModel = this@ReportSendCoroutine.fragment.viewModel
          // saveUnsentReport runs before the error popup appears, so it has already been called by
          // the time the popup can close the activity.
          viewModel.saveUnsentReport()

          GeneralPopupDialog(
            this@ReportSendCoroutine.fragment.getString(R.string.general_popup_general_error),
            object : GeneralPopupDialog.Listener {
              override suspend fun shouldDismiss(): Boolean = true
              // Every dismissal, confirmed or not, finishes the hosting activity.
              override fun onDismiss(confirmed: Boolean) {
                this@ReportSendCoroutine.fragment.requireActivity().finish()
              }

              override fun shouldCancel(): Boolean = true
            }
          ).show(this@ReportSendCoroutine.fragment.childFragmentManager, "UPDATE_REPORT_GENERAL_ERROR")
        }

        else -> {}
      }
    }
  }
}

/*
 * Routes a click to one of many handlers by the integer clickType, casting the untyped target and
 * payload to the types that branch expects and using target as the receiver through apply. The
 * branches validate chat input, check the disqualification form, open report edit or view-only
 * screens, open update links and map locations, append keypad digits to a license plate, submit a
 * volunteer ID, save report filters and switch the dashboard to a status-filtered report list. The
 * caller must pair each clickType with matching target and payload types, or the cast throws
 * ClassCastException when clicked. Any clickType not listed, such as 1, 3, 4 or 15, falls into the
 * StatusAdapter branch.
 */
package app.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.pridalor.R
import com.pridalor.SLApplication
import com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox
import com.pridalor.ui.customComponents.compnents.general.SlCustomSearchBar
import com.pridalor.ui.customComponents.slCustomSpinner.SLCustomSpinner
import com.pridalor.ui.dashboard.DashboardActivity
import com.pridalor.ui.dashboard.home.readMore.UpdateReadMoreActivity
import com.pridalor.ui.dashboard.reports.edit.ReportEditActivity
import com.pridalor.ui.dashboard.reports.edit.ReportEditFragment
import com.pridalor.ui.dashboard.reports.edit.ReportVolunteerAgreementFragment
import com.pridalor.ui.dashboard.reports.viewOnly.ReportViewOnlyActivity
import com.pridalor.ui.dashboard.reports.viewOnly.ReportViewOnlyFragment
import app.databinding.ChatWithOperatorFragmentBaseBinding
import app.databinding.FormBinding
import app.databinding.ReportFilterFragmentBaseBinding
import app.databinding.SLCustomSearchBarBaseBinding
import app.ui.dialog.ErrorPopupDialog
import app.ui.dialog.GeneralPopupDialog
import ui.disqualifyreport.DisqualifyReportFragment
import ui.disqualifyreport.DisqualifyReportPopupDialog
import entity.StatusItemEntity
import app.model5.DisqualificationReason as DecisionCode
import app.model5.ReportStatus
import app.reports.filter.ReportFilterFragment
import filters.ReportFilter
import app.model3.ReportFollowUpEntity
import app.dashboard.home.HomeReportAdapter
import app.valtatro.KeyboardAdapter
import keypad.KeypadKey
import kotlinx.coroutines.launch
import app.reports.operational.OperationalReportEntity
import app.model4.ReportToReadData
import app.reportedit2.ReportTagAdapter as ReportEditTagsAdapter
import app.reportedit2.UnsentReportCache
import app.reportedit2.reportAgreementSetup
import ui.disqualifyreport.onDisqualifySubmit
import app.model2.ReportDetails
import app.ui.chat.ReportsAdapter
import status.StatusAdapter
import readmore.ReadMoreFragment
import app.chat.response.Update
import dashboard.updates.UpdatesFragment
import utils.formatLicensePlate
import utils.isValidIdNumber

/**
 * The constructor takes no types for target and payload, so a mismatched pair fails only when
 * onClick runs, not when the listener is built.
 */
class ClickDispatcher(
    val clickType: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            0 -> (target as ChatWithOperatorFragment).apply {
                val binding = payload as ChatWithOperatorFragmentBaseBinding
                // Validation is a suspend call, so it runs in the fragment's lifecycleScope and is
                // cancelled when that lifecycle is destroyed.
                lifecycleScope.launch { validateUserInput(binding) }
            }

            2 -> (target as DisqualifyReportFragment).apply {
                val popupDialog = payload as DisqualifyReportPopupDialog
                // Any field that blocks submission sets this flag, and the submit step runs only
                // while it stays false.
                var haveRestrictions = false
                // The reason code decides which input is required. OTHER needs free text, the
                // three listed codes need nothing more, and any other value, including an unset
                // one, is treated as no reason chosen.
                when (vm.disqualifyReasonCode) {
                    DecisionCode.OTHER.code -> {
                        // isBlank means text made only of whitespace also counts as missing.
                        if ((binding.textBox).customEditText.text.toString().isBlank()) {
                            (binding.textBox).setError(null)
                            haveRestrictions = true
                        }
                    }

                    DecisionCode.ACCIDENTALLY_UPLOADED_OR_TEST.code,
                    DecisionCode.UNIDENTIFIED_FELONY.code,
                    DecisionCode.UNCLEAR_LICENSE_PLATE.code -> {
                        // These reasons need no further input
                    }

                    else -> {
                        // No valid reason selected
                        (binding.spinner).setError(null)
                        haveRestrictions = true
                    }
                }
                if (!haveRestrictions) {
                    // The submit runs in the popup dialog's scope, not the fragment's, so it is
                    // tied to the dialog's lifecycle.
                    popupDialog.lifecycleScope.launch { onDisqualifySubmit(popupDialog) }
                }
            }

            // The target may be null here. A null entity gives reportId 0 for the cache check and
            // then starts nothing, because reportId is null.
            5 -> (target as OperationalReportEntity?).apply {
                val adapter = payload as HomeReportAdapter
                // run makes isFreshUnsentReport callable on the cache object. A report still
                // counted as freshly unsent shows a popup instead of opening the editor.
                val isUnsentReport = UnsentReportCache.run {
                    val reportId = this@apply?.reportId ?: 0
                    isFreshUnsentReport(reportId)
                }
                if (isUnsentReport) {
                    GeneralPopupDialog(
                        adapter.activity.getString(R.string.report_recycler_item_unsent_error),
                        positiveText = adapter.activity.getString(R.string.general_popup_general_error_understood)
                    ).show(
                        adapter.activity.supportFragmentManager, "Home-bindReportOperationalEntity"
                    )
                } else {
                    val reportId = this?.reportId
                    reportId?.let {
                        val intent =
                            Intent(adapter.activity, ReportEditActivity::class.java)
                        // ReportEditActivity receives the id under the "reportId" extra key.
                        intent.putExtra("reportId", reportId)
                        adapter.activity.startActivity(intent)
                    }
                }
            }

            6 -> (target as UpdatesFragment).apply {
                val item = payload as Update
                val intent = Intent(activity, UpdateReadMoreActivity::class.java)
                // putExtra accepts the Update only because it is Parcelable or Serializable, and
                // the read-more screen gets it under the "updateData" key.
                intent.putExtra("updateData", item)
                requireActivity().startActivity(intent)
            }

            7 -> (target as Update).apply {
                val fragment = payload as ReadMoreFragment
                // If no app handles the ACTION_VIEW intent, or the link can't be parsed, the
                // exception is caught and an error popup is shown instead.
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(updateLink)
                    fragment.requireActivity().startActivity(intent)
                } catch (e: Exception) {
                    ErrorPopupDialog().show(
                        fragment.parentFragmentManager, "internet browser fail"
                    )
                }
            }

            8 -> (target as KeyboardAdapter).apply {
                val key = payload as KeypadKey
                val num = key.num
                // A plate holds at most 8 characters
                if (viewModel.licensePlate.length < 8) {
                    // The view model keeps the raw unformatted string. Only the LiveData receives
                    // the formatted form, falling back to the raw text when formatLicensePlate
                    // returns null.
                    viewModel.licensePlate += num
                    (formatLicensePlate(viewModel.licensePlate)
                        ?: viewModel.licensePlate).let { viewModel.licensePlateLiveData.value = it }
                }
            }

            9 -> (target as ReportEditFragment).apply {
                val videoData = payload as ReportDetails

                try {
                    val context = requireContext()
                    // A null coordinate throws NullPointerException and a malformed one throws
                    // NumberFormatException. Both are RuntimeExceptions caught below, so the click
                    // then does nothing.
                    val parsedLatitude = videoData.latitude!!.toDouble()
                    val parsedLongitude = videoData.longitude!!.toDouble()

                    // For latitude 32.1 and longitude 34.8 this builds
                    // "geo:32.1,34.8?z=16&q=32.1,34.8", which means zoom 16 with a pin at the
                    // point.
                    val uri =
                        ("geo:$parsedLatitude,$parsedLongitude?z=16&q=$parsedLatitude,$parsedLongitude").toUri()
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // Restricting the intent to the Maps package means that without that app
                    // installed, startActivity throws ActivityNotFoundException, caught below.
                    intent.setPackage("com.google.android.apps.maps")
                    context.startActivity(intent)
                } catch (e: RuntimeException) {
                    // Invalid coordinates or no maps app are ignored
                }
            }

            10 -> (target as ReportVolunteerAgreementFragment).apply {
                val formBinding = payload as FormBinding
                // The ID is checked before anything else. Only a valid one shows progress, is
                // stored in the app cache and starts the agreement setup.
                if (isValidIdNumber(binding.inputField.customEditText.text.toString())) {
                    formBinding.loadingView.showProgress()
                    // The volunteer ID is written to SLApplication.appCache before the setup
                    // coroutine is launched.
                    SLApplication.appCache.volunteerId = binding.inputField.customEditText.text.toString()
                    lifecycleScope.launch { reportAgreementSetup(formBinding, this@apply) }
                } else {
                    // An invalid ID only shows this error on the input field and starts no work.
                    binding.inputField.setError(
                        this.getString(R.string.report_volunteer_agreement_edittext_id_error)
                    )
                }
            }

            // This works like the edit navigation in case 5 but opens ReportViewOnlyActivity, and
            // it has no unsent-report check.
            11 -> (target as ReportFollowUpEntity).apply {
                val adapter = payload as ReportsAdapter
                val reportId = this?.reportId
                reportId?.let {
                    val intent =
                        Intent(adapter.activity, ReportViewOnlyActivity::class.java)
                    intent.putExtra("reportId", reportId)
                    adapter.activity.startActivity(intent)
                }
            }

            // This is the same flow as case 5, but it uses ReportsAdapter, a different dialog tag
            // and a non-null cast of the target.
            12 -> (target as OperationalReportEntity).apply {
                val adapter = payload as ReportsAdapter
                val isUnsentReport = UnsentReportCache.run {
                    val reportId = this@apply.reportId ?: 0
                    isFreshUnsentReport(reportId)
                }
                if (isUnsentReport) {
                    GeneralPopupDialog(
                        adapter.activity.getString(R.string.report_recycler_item_unsent_error),
                        positiveText = adapter.activity.getString(R.string.general_popup_general_error_understood)
                    ).show(
                        adapter.activity.supportFragmentManager, "bindReportOperationalEntity"
                    )
                } else {
                    val reportId = this?.reportId
                    reportId?.let {
                        val intent =
                            Intent(adapter.activity, ReportEditActivity::class.java)
                        intent.putExtra("reportId", reportId)
                        adapter.activity.startActivity(intent)
                    }
                }
            }

            13 -> (target as ReportFilterFragment).apply {
                val filterBinding = payload as ReportFilterFragmentBaseBinding
                // Only checked holders that have tag data contribute their ids to the decision
                // codes.
                viewModel.decisionCodes = (binding.tagsRecycler.adapter as ReportEditTagsAdapter).holders
                    .mapNotNull { holder ->
                        if (holder.checked && holder.tagData != null) {
                            holder.tagData?.id
                        } else null
                    }

                viewModel.roadName = filterBinding.roadTextBox.customEditText.text.toString()
                // The config is rebuilt from all current filter fields, so it must be set after
                // decisionCodes and roadName above.
                viewModel.filter = ReportFilter(
                    viewModel.startDate,
                    viewModel.endDate,
                    viewModel.decisionCodes,
                    viewModel.selectedCity,
                    viewModel.roadName,
                    filterBinding.roadOrCitySwitch.switchMode
                )
                // The filter is returned under "filterData" and also kept in appCache. The
                // activity then finishes with RESULT_OK, which returns control to the screen that
                // started it.
                val resultIntent = Intent()
                resultIntent.putExtra("filterData", viewModel.filter)
                SLApplication.appCache.reportFilter = viewModel.filter
                requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                requireActivity().finish()
            }

            14 -> (target as ReportToReadData).apply {
                val fragment = payload as ReportViewOnlyFragment
                try {
                    // Unlike case 9, null or blank coordinates are skipped before parsing.
                    // Malformed numbers still throw and are caught below.
                    if (!reportLocationLatitude.isNullOrBlank() && !reportLocationLongitude.isNullOrBlank()) {
                        val context = fragment.requireContext()
                        val parsedLatitude = reportLocationLatitude!!.toDouble()
                        val parsedLongitude = reportLocationLongitude!!.toDouble()
                        val uri =
                            ("geo:$parsedLatitude,$parsedLongitude?z=16&q=$parsedLatitude,$parsedLongitude").toUri()
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.setPackage("com.google.android.apps.maps")
                        context.startActivity(intent)
                    }
                } catch (e: RuntimeException) {
                    // Invalid coordinates or no maps app are ignored
                }
            }

            else -> (target as StatusAdapter).apply {
                // The clicked status item becomes a filter holding only its status code, and the
                // code list is null when the item has no status.
                val status = payload as StatusItemEntity
                val currentStatus = ReportStatus.COMPLETED_REPORT_STATUS
                val config = ReportFilter(
                    null,
                    null,
                    status.status?.let { listOf(it.code) },
                    null,
                    null,
                    null
                )
                // The view model status and the cached filter are both set before selectAction
                // switches the dashboard to the reports action.
                activity.dashboardViewModel.reportStatus = currentStatus
                SLApplication.appCache.reportFilter = config
                activity.selectAction(DashboardActivity.ActionType.ACTION_REPORTS)
            }
        }
    }
}

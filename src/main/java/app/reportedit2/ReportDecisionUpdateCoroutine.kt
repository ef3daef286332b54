/*
 * Sends a report decision to the server and reports its progress as a flow. The extension function
 * emits in-progress, performs the request, then emits exactly one success or general-error result.
 * The class wraps that function in a cold flow for callers.
 */
package app.reportedit2

import app.model2.UpdateReportDecisionParams
import app.report.request.UpdateReportDecisionRequestApi
import com.pridalor.SLApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<UpdateReportDecisionRequestApi.UpdateDecisionResult>.reportDecisionUpdate(
    viewModel: ReportEditViewModel,
    decisionCode: Int,
    rejectionReasonCode: Int?,
    rejectionReasonText: String,
) {
    // Emitted before the request, so collectors can show progress while it runs.
    emit(UpdateReportDecisionRequestApi.UpdateDecisionResult.UPDATE_DECISION_IN_PROGRESS)
    val response =
        UpdateReportDecisionRequestApi().sendUpdateReportDecisionRequest(
            UpdateReportDecisionParams(
                reportId = viewModel.reportId,
                reportDecisionCode = decisionCode,
                reportRejectionReasonCode = rejectionReasonCode,
                reportRejectionReasonOther = rejectionReasonText,
            ),
        )
    val data = response?.body()
    // A missing response, a missing body and any status code other than "1" all produce the same
    // general error.
    if (data != null) {
        if (data.statusCode == "1") {
            try {
                // On success the upload tracker's entries are evicted; any exception from that is
                // swallowed, so success is still emitted.
                SLApplication.appCache.serviceState?.uploadTracker?.evictAll()
            } catch (_: Exception) {
            }
            emit(UpdateReportDecisionRequestApi.UpdateDecisionResult.UPDATE_DECISION_SUCCESS)
        } else {
            emit(UpdateReportDecisionRequestApi.UpdateDecisionResult.UPDATE_DECISION_GENERAL_ERROR)
        }
    } else {
        emit(UpdateReportDecisionRequestApi.UpdateDecisionResult.UPDATE_DECISION_GENERAL_ERROR)
    }
}

/** Sends the decision for the view model's report and emits its progress and result. */
class ReportDecisionUpdateCoroutine(
    private val vm: ReportEditViewModel,
    private val decisionStatus: Int,
    private val disqualificationReason: Int?,
    private val disqualificationReasonText: String,
) {
    /**
     * Each collection runs the request again, since flow {} starts its block anew for every
     * collector.
     */
    operator fun invoke(): Flow<UpdateReportDecisionRequestApi.UpdateDecisionResult> =
        flow { reportDecisionUpdate(vm, decisionStatus, disqualificationReason, disqualificationReasonText) }
}

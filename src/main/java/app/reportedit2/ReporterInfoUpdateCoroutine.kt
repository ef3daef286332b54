/*
 * Sends updated reporter information and emits in-progress, then one success or general-error
 * result, in the same way as the decision update in this package.
 */
package app.reportedit2

import app.model2.UpdateReporterInformationResponse
import app.model2.UpdateReporterInformationParams
import app.report.request.UpdateReporterInformationRequestApi
import app.report.request.UpdateReporterInformationRequestApi.UpdateReporterInformationResult
import com.pridalor.SLApplication
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<UpdateReporterInformationResult>.reporterInfoUpdate(
    params: UpdateReporterInformationParams,
) {
    emit(UpdateReporterInformationResult.UPDATE_REPORT_IN_PROGRESS)
    val response =
        UpdateReporterInformationRequestApi().sendUpdateReportDetailsRequest(params)

    val body = response?.body()
    if (body != null) {
        // Only status code "1" counts as success; a null response or body also yields the general
        // error.
        if (body.statusCode == "1") {
            try {
                // Failures while evicting the upload tracker are ignored, so success is still
                // reported.
                SLApplication.appCache.serviceState?.uploadTracker?.evictAll()
            } catch (_: Exception) {
            }
            emit(UpdateReporterInformationResult.UPDATE_REPORT_SUCCESS)
        } else {
            emit(UpdateReporterInformationResult.UPDATE_REPORT_GENERAL_ERROR)
        }
    } else {
        emit(UpdateReporterInformationResult.UPDATE_REPORT_GENERAL_ERROR)
    }
}

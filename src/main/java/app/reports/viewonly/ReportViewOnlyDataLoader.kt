package app.reports.viewonly

import request.ReportToReadRequest
import app.model4.ReportToReadData
import app.requests.RequestHelper.ResultState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import reports.GetReportToReadRequestApi

/**
 * Loads a report by ID and updates ViewModel status accordingly.
 */
class ReportViewOnlyDataLoader(
    private val scope: CoroutineScope,
    private val viewModel: ReportViewOnlyViewModel
) {
    /**
     * Loads a report by ID and updates ViewModel status accordingly.
     */
    suspend fun load() {
        // async directly followed by await runs the fetch in the given scope and waits for it
        // here; a thrown exception propagates out of load.
        val responseDeferred = scope.async {
            GetReportToReadRequestApi().sendReportToReadRequest(ReportToReadRequest(viewModel.reportId))
        }
        val result = responseDeferred.await()
        // A null result counts as failure, just like an unsuccessful one.
        if (result != null && result.isSuccessful) {
            // The report is assigned before the status changes, so collectors that react to
            // SUCCESS always find it set.
            viewModel.report = result.body() as ReportToReadData
            viewModel.status.value = ResultState.SUCCESS
        } else {
            viewModel.status.value = ResultState.FAIL
        }
    }
}

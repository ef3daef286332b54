package dashboardstatus

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.requests.RequestHelper.ResultState
import kotlinx.coroutines.flow.flow
import reportrequest.UpdatedReportRequestApi
import updatedreport.UpdatedReport

/**
 * Holds the last report read from GetUpdatedReport for the status screen.
 */
class StatusViewModel(application: Application) : AndroidViewModel(application) {
    var reportData: UpdatedReport? = null

    /**
     * Cold flow: each collector sends GetUpdatedReport again. The data is stored only when the
     * body code is "1"; a null response or body emits FAIL.
     */
    val reportState = flow {
        emit(ResultState.IN_PROGRESS)
        val result = UpdatedReportRequestApi().sendUpdatedReportRequest()?.body()
        if (result?.statusCode == "1") {
            // The report is stored before SUCCESS is emitted, so collectors reacting to it can
            // already read reportData.
            reportData = result
            emit(ResultState.SUCCESS)
        } else {
            emit(ResultState.FAIL)
        }
    }
}

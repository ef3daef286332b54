/*
 * Holds the state shared by the view-only report screen: the report ID to request, the load status
 * flow starting at IN_PROGRESS, and the loaded report.
 */
package app.reports.viewonly

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.model4.ReportToReadData
import app.requests.RequestHelper.ResultState
import kotlinx.coroutines.flow.MutableStateFlow

 class ReportViewOnlyViewModel(application: Application) : AndroidViewModel(application) {
    var reportId: Int? = null
    val status = MutableStateFlow(ResultState.IN_PROGRESS)
    var report: ReportToReadData? = null
}

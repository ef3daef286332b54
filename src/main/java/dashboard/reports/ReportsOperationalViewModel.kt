/*
 * Holds the operational reports screen's state: the tab definitions, the selected tab and index,
 * and the fetched report list. statusFlow is cold, so each collector emits in-progress, sends the
 * request, stores the body in reportList and emits success. A null response, an unsuccessful
 * response or a null body emits a general error instead.
 */
package dashboard.reports

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import app.reports.operational.OperationalReportList
import com.pridalor.R
import kotlinx.coroutines.flow.flow
import reports.requests.OperationalReportListRequestApi
import reports.requests.OperationalReportListRequestApi.OperationalResultCode

class ReportsOperationalViewModel(application: Application) :
    AndroidViewModel(application) {
    enum class ReportsOperationalTab(@StringRes val pageTitle: Int) {
        COMPLETE_REPORT(R.string.reports_operational_pager_title_complete_report),
        FIX_REPORT(R.string.reports_operational_pager_title_repair_report),
    }

    /**
     * This order matches the enum order, so a pager position equals the tab's ordinal.
     */
    val tabs = listOf(
        ReportsOperationalTab.COMPLETE_REPORT,
        ReportsOperationalTab.FIX_REPORT,
    )
    var selectedTab = ReportsOperationalTab.COMPLETE_REPORT
    var selectedTabIndex: Int? = null
    val statusFlow = flow {

        emit(OperationalResultCode.OPERATIONAL_IN_PROGRESS)

        val response = OperationalReportListRequestApi().sendOperationalReportListRequest()

        if (response == null || !response.isSuccessful()) {
            return@flow emit(OperationalResultCode.OPERATIONAL_GENERAL_ERROR)
        }

        // The list is stored before SUCCESS is emitted, so a collector reading it on success sees
        // the new data; on failure the old value is left.
        reportList = response.body() ?: return@flow emit(OperationalResultCode.OPERATIONAL_GENERAL_ERROR)

        emit(OperationalResultCode.OPERATIONAL_SUCCESS)
    }
    var reportList: OperationalReportList? = null

    fun resetSelectedTab() {
        selectedTab = ReportsOperationalTab.COMPLETE_REPORT
        selectedTabIndex = ReportsOperationalTab.COMPLETE_REPORT.ordinal
    }
}

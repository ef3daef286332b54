/*
 * Holds follow-up state shared by the host fragment, its pages and the page listener: the current
 * tab, the selected page and the loaded report list. reportFlow sends the list request and reports
 * its progress as result codes. The list is stored in the view model rather than emitted in the
 * flow.
 */
package dashboard.reports.followup

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import app.model3.GetFollowUpReportListData
import com.pridalor.R
import kotlinx.coroutines.flow.flow
import reports.requests.FollowUpReportListRequestApi
import reports.requests.FollowUpReportListRequestApi.FollowUpResultCode

class ReportsFollowUpViewModel(application: Application) : AndroidViewModel(application) {

    var selectedPage: Int? = null
    var reportList: GetFollowUpReportListData? = null

    /**
     * The order must match FollowUpTab's declaration order, because other code turns pager
     * positions into values via ordinals.
     */
    val tabs: List<FollowUpTab> = listOf(
        FollowUpTab.WAITING_FOR_OPERATOR,
        FollowUpTab.COMPLETED,
    )

    var currentTab: FollowUpTab = FollowUpTab.WAITING_FOR_OPERATOR

    fun resetSelectedTab() {
        currentTab = FollowUpTab.WAITING_FOR_OPERATOR
        selectedPage = FollowUpTab.WAITING_FOR_OPERATOR.ordinal
    }

    enum class FollowUpTab(@StringRes val pageTitle: Int) {
        WAITING_FOR_OPERATOR(R.string.reports_follow_up_pager_title_waiting_for_operator),
        COMPLETED(R.string.reports_follow_up_pager_title_completed),;
    }

    val reportFlow = flow {
        emit(FollowUpResultCode.FOLLOW_UP_IN_PROGRESS)

        val response =
            FollowUpReportListRequestApi().sendFollowUpReportListRequest()

        // Both a missing response and a failed response give the same general error.
        if (response == null || !response.isSuccessful) {
            emit(FollowUpResultCode.FOLLOW_UP_GENERAL_ERROR)
            return@flow
        }

        // A successful response with no body is also reported as a general error.
        response.body()?.let {
            reportList = it
            emit(FollowUpResultCode.FOLLOW_UP_SUCCESS)
        } ?: emit(FollowUpResultCode.FOLLOW_UP_GENERAL_ERROR)
    }
}

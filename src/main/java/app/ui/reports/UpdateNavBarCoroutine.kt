package app.ui.reports

import app.requests.RequestHelper.ResultState
import app.entrance.EntranceType
import com.pridalor.ui.dashboard.DashboardActivity
import com.pridalor.ui.dashboard.reports.ReportsMainFragment
import kotlinx.coroutines.flow.collectLatest

// Rebuilds the report views once the entrance state of the reports page has been loaded.
suspend fun ReportsMainFragment.updateNavBarCoroutine() {
    // Collects latest results only, so a newer state cancels the handling of an older one.
    dashboardViewModel.getUpdateNavBarData(EntranceType.REPORTS_PAGE_ENTRANCE.entranceCode)
        .collectLatest {
            when (it) {
                // Badge counts refresh only on success; views are rebuilt on success or failure,
                // while other states are ignored.
                ResultState.SUCCESS -> {
                    (requireActivity() as DashboardActivity).updateBadgeCounts()
                    setupViews()
                }
                ResultState.FAIL -> setupViews()
                else -> { }
            }
        }
}

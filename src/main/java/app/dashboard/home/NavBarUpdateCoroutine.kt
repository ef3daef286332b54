/*
 * Requests nav bar data for the home page entrance and refreshes the activity's badge counts after
 * each SUCCESS result; other states are ignored.
 */
package app.dashboard.home

import app.entrance.EntranceType
import app.requests.RequestHelper
import com.pridalor.ui.dashboard.home.HomeFragment
import kotlinx.coroutines.flow.collect

suspend fun HomeFragment.updateNavBar() {
    dashboardViewModel.getUpdateNavBarData(EntranceType.HOME_PAGE_ENTRANCE.entranceCode).collect{
        if(it == RequestHelper.ResultState.SUCCESS) {
            dashboardActivity.updateBadgeCounts()
        }
    }
}

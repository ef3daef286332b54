package app.dashboard.messages

import app.entrance.EntranceType
import app.requests.RequestHelper
import com.pridalor.ui.dashboard.DashboardActivity
import com.pridalor.ui.dashboard.messages.MessagesFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the messages page entrance status and refreshes the dashboard badge counts
 * once the status reports success.
 * @see DashboardActivity.updateBadgeCounts
 */
suspend fun MessagesFragment.collectNavBarUpdates() {
    // collectLatest drops work for an older status when a newer one arrives; only SUCCESS
    // refreshes the badges.
    dashboardViewModel.value.getUpdateNavBarData(EntranceType.MESSAGES_PAGE_ENTRANCE.entranceCode)
        .collectLatest { status: RequestHelper.ResultState ->
            when (status) {
                // The cast throws if the fragment is hosted by any activity other than
                // DashboardActivity.
                RequestHelper.ResultState.SUCCESS -> (requireActivity() as DashboardActivity).apply {
                    updateBadgeCounts()
                }
                RequestHelper.ResultState.FAIL -> {}
                RequestHelper.ResultState.IN_PROGRESS -> {}
            }
        }
}

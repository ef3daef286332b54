/*
 * Handles back on the dashboard: it returns to the home tab from any other tab, and closes the
 * activity when home is already selected.
 */
package app.dashboard.permissions

import androidx.activity.OnBackPressedCallback
import com.pridalor.ui.dashboard.DashboardActivity

class DashboardBackPressCallback(private val activity: DashboardActivity) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (activity.lastSelectedTab != activity.binding.dashboardMenu.menuHomeItem) {
            activity.selectAction(DashboardActivity.ActionType.ACTION_HOME)
        } else {
            activity.finish()
        }
    }
}

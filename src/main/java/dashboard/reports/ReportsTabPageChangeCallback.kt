/*
 * Stores the page the pager lands on as both tab and index in the fragment's view model, and
 * clears the reports loading flag.
 */
package dashboard.reports

import androidx.viewpager2.widget.ViewPager2
import dashboard.reports.ReportsOperationalViewModel.ReportsOperationalTab

class ReportsTabPageChangeCallback(
    private val reportsFragment: ReportsOperationalFragment,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        with(reportsFragment.viewModel) {
            // Position indexes the enum directly; for example, position 1 gives FIX_REPORT.
            val tab = ReportsOperationalTab.values()[position]
            selectedTab = tab
            selectedTabIndex = position
        }

        reportsFragment.reportsViewModel.loadingState.value = false
    }
}

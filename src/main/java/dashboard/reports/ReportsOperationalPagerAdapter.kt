/*
 * Gives the report pager its pages: the count and order come from the view model's tabs list, and
 * each position gets a new ReportListFragment.
 */
package dashboard.reports

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import dashboard.reports.ReportsOperationalViewModel.ReportsOperationalTab

class ReportsOperationalPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    reportsOperationalFragment: ReportsOperationalFragment,
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * This instance is scoped to the host fragment; only its fixed tabs list is read.
     */
    private val viewModel =
        ViewModelProvider(reportsOperationalFragment)[ReportsOperationalViewModel::class.java]

    override fun getItemCount(): Int {
        return viewModel.tabs.size
    }

    override fun createFragment(position: Int): Fragment {
        // Both tabs give the same fragment type; what a page lists is decided by selectedTab when
        // it lays out.
        return when (viewModel.tabs[position]) {
            ReportsOperationalTab.FIX_REPORT -> ReportListFragment()
            ReportsOperationalTab.COMPLETE_REPORT -> ReportListFragment()
        }
    }
}

/*
 * Feeds the reports pager one freshly created fragment per tab, in the order of the view model's
 * tabs list.
 */
package app.ui.reports

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.reports.ReportsViewModel.ReportTab
import com.pridalor.ui.dashboard.reports.ReportsMainFragment
import dashboard.reports.ReportsOperationalFragment
import dashboard.reports.followup.ReportsFollowUpFragment

class ReportsPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, fragment: ReportsMainFragment): FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Scoped to the given fragment rather than its activity, so this instance lives only as long
     * as that fragment.
     */
    private val viewModel: ReportsViewModel = ViewModelProvider(fragment)[ReportsViewModel::class.java]

    override fun getItemCount(): Int {
        return viewModel.tabs.size
    }

    override fun createFragment(position: Int): Fragment {
        // The position indexes straight into tabs: 0 gives the operational page and 1 the
        // follow-up page.
        return when(viewModel.tabs[position]) {
            ReportTab.OPERATIONAL -> ReportsOperationalFragment()
            ReportTab.FOLLOW_UP -> ReportsFollowUpFragment()
        }
    }
}

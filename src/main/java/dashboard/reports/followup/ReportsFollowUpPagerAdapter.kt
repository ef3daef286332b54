/*
 * Supplies the follow-up pager with one page per entry in the view model's tabs list. Every page
 * is a ReportListFragment, and each page reads the current tab itself to choose its content. The
 * adapter gets its view model from a provider scoped to the hosting fragment.
 */
package dashboard.reports.followup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import dashboard.reports.followup.ReportsFollowUpViewModel.FollowUpTab

class ReportsFollowUpPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    fragment: ReportsFollowUpFragment
): FragmentStateAdapter(fragmentManager, lifecycle) {

    val viewModel: ReportsFollowUpViewModel = ViewModelProvider(fragment).get(ReportsFollowUpViewModel::class.java)

    override fun getItemCount(): Int {
        return viewModel.tabs.size
    }

    override fun createFragment(position: Int): Fragment {

        val tab = viewModel.tabs[position]

        // Both branches create the same fragment type, and the `when` covers every tab value.
        return when (tab) {
            FollowUpTab.COMPLETED ->
                return ReportListFragment()
            FollowUpTab.WAITING_FOR_OPERATOR ->
                return ReportListFragment()
        }
    }
}

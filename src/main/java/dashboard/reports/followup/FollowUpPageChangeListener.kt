/*
 * Keeps shared state in step when the pager changes page: it records the tab and page in the
 * follow-up view model and turns the reports loading state on only for the completed tab. On any
 * other tab it clears the report filter in both the app cache and the reports view model.
 */
package dashboard.reports.followup

import androidx.viewpager2.widget.ViewPager2
import com.pridalor.SLApplication
import dashboard.reports.followup.ReportsFollowUpViewModel.FollowUpTab

class FollowUpPageChangeListener(
    private val fragment: ReportsFollowUpFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {

        val reportsFollowUpViewModel = fragment.viewModel
        reportsFollowUpViewModel.apply {
            // The position is used as an enum ordinal, which lines up because the tabs list keeps
            // the enum's declaration order.
            currentTab = enumValues<FollowUpTab>()[position]
        }

        val reportsViewModel = fragment.reportsViewModel

        reportsViewModel.loadingState.value =
            enumValues<FollowUpTab>()[position] == FollowUpTab.COMPLETED

        if (enumValues<FollowUpTab>()[position] != FollowUpTab.COMPLETED) {

            SLApplication.appCache.reportFilter = null
            reportsViewModel.filter.value = null
        }

        reportsFollowUpViewModel.selectedPage = position
    }
}

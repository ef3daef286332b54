/*
 * Base for report pages: it inflates a layout with a tab bar, a pager and an empty-list container,
 * and reads report state from view models scoped to the hosting activity. showEmptyState swaps the
 * pager for a message chosen by the selected tab, and HomeActionHandler returns the dashboard home
 * when a popup closes; both need onCreateView and onViewCreated to have run first.
 */
package app.ui.reports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.dashboard.permissions.HomeRepository
import app.databinding.ReportBaseBindingBase
import app.ui.dialog.GeneralPopupDialog
import app.ui.reports.ReportsViewModel.ReportTab
import com.pridalor.R
import com.pridalor.ui.dashboard.DashboardActivity

open class ReportsBaseFragment: Fragment() {

    /**
     * Shared at activity scope, so every report page sees the same selected tab and filter.
     */
    val reportsViewModel: ReportsViewModel by activityViewModels()

    /**
     * Shared with any fragment of the same activity that requests it the same way.
     */
    val dashboardViewModel: HomeRepository by activityViewModels()

    lateinit var binding: ReportBaseBindingBase

    private lateinit var dashboardActivity: DashboardActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ReportBaseBindingBase.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.reportsLoadingLayout.hideProgress()
        // The cast throws ClassCastException under any other activity; HomeActionHandler relies on
        // this stored reference.
        dashboardActivity = requireActivity() as DashboardActivity
    }

    fun showEmptyState() {
        binding.reportBaseViewPager.visibility = View.GONE
        binding.reportBaseTabLayout.visibility = View.GONE
        binding.reportBaseEmptyListContainer.visibility = View.VISIBLE

        // An exhaustive when over the enum, so a new ReportTab won't compile until it gets its own
        // empty-list text.
        val emptyStateText = when(reportsViewModel.selectedTab) {
            ReportTab.OPERATIONAL -> getString(R.string.report_operatinal_report_empty_list)
            ReportTab.FOLLOW_UP -> getString(R.string.report_follow_up_report_empty_list)
        }
        binding.reportBaseEmptyListText.text = emptyStateText
    }

    inner class HomeActionHandler: GeneralPopupDialog.Listener {
        override fun shouldCancel() = true
        override suspend fun shouldDismiss(): Boolean {
            return true
        }

        /**
         * Goes home whether or not yes was clicked, and needs dashboardActivity to be set, so it
         * only works after onViewCreated.
         */
        override fun onDismiss(yesClicked: Boolean) {
            dashboardActivity.selectAction(DashboardActivity.ActionType.ACTION_HOME)
        }
    }

}

/*
 * Shows one tab's reports by keeping only those entries of the activity-shared report list whose
 * status code matches the tab currently selected in the view model.
 */
package dashboard.reports

import androidx.fragment.app.activityViewModels
import app.model5.ReportStatus
import app.ui.chat.ReportsRecyclerFragment
import dashboard.reports.ReportsOperationalViewModel.ReportsOperationalTab

class ReportListFragment : ReportsRecyclerFragment() {
    private val viewModel by activityViewModels<ReportsOperationalViewModel>()

    override fun initLayout() {
        // The tab is read once, when the layout is built, so a page shows whichever tab was
        // selected at that moment; a null report list gives null rather than an empty list.
        reports = when (viewModel.selectedTab) {
            ReportsOperationalTab.COMPLETE_REPORT -> {
                viewModel.reportList?.reportsList?.filter { ReportStatus.fromCode(it?.reportStatus) == ReportStatus.NEED_TO_COMPLETE_REPORT_STATUS }
            }

            ReportsOperationalTab.FIX_REPORT -> {
                viewModel.reportList?.reportsList?.filter { ReportStatus.fromCode(it?.reportStatus) == ReportStatus.FIX_REPORT_STATUS }
            }
        }
    }
}

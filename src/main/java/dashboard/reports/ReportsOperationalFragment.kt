/*
 * Runs the operational reports screen: each resume shows progress and collects the view model's
 * status flow. A failed load shows an error popup. A successful load waits briefly, then either
 * shows the empty state or builds a two-tab pager. The pager opens on a tab picked from the
 * dashboard's pending report status. The page-change callback keeps the selected tab in the shared
 * view model, and onDestroyView resets that state for the next view.
 */
package dashboard.reports

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.model5.ReportStatus
import app.ui.dialog.GeneralPopupDialog
import app.ui.reports.ReportsBaseFragment
import com.pridalor.R
import dashboard.reports.ReportsOperationalViewModel.ReportsOperationalTab
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import reports.requests.OperationalReportListRequestApi.OperationalResultCode
import videorecording.TabConfigurationStrategy
import com.google.android.material.tabs.TabLayoutMediator

class ReportsOperationalFragment : ReportsBaseFragment() {
    val viewModel by activityViewModels<ReportsOperationalViewModel>()
    // Kept so that each resume, which builds the pager again, replaces them rather than adds more.
    private val pageChangeCallback = ReportsTabPageChangeCallback(this)
    private var tabMediator: TabLayoutMediator? = null

    override fun onDestroyView() {
        // New list pages will filter for reports to complete, and the empty state shows unless a
        // later load sets the list again; selectedTabIndex is not cleared here.
        viewModel.selectedTab = ReportsOperationalTab.COMPLETE_REPORT
        viewModel.reportList = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with showProgress in onResume.
        binding.reportsLoadingLayout.hideProgress()
    }

    override fun onResume() {
        super.onResume()
        binding.reportsLoadingLayout.showProgress()

        // statusFlow is built with flow {}, so each collection sends a new request; the coroutine
        // lasts until the view is destroyed, not just until pause.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.statusFlow.collectLatest {
                when (it) {
                    OperationalResultCode.OPERATIONAL_IN_PROGRESS -> {
                        // The progress layout stays up while waiting for the next value.
                        return@collectLatest
                    }

                    OperationalResultCode.OPERATIONAL_SUCCESS -> {
                        // Because collectLatest is used, a newer value arriving during this wait
                        // cancels the rest of this block.
                        delay(500)
                    }

                    OperationalResultCode.OPERATIONAL_GENERAL_ERROR -> {
                        // Returning here skips hideProgress below, so the progress layout stays
                        // shown behind the dialog.
                        GeneralPopupDialog(title = getString(R.string.general_popup_general_error), listener = HomeActionHandler()).show(parentFragmentManager, "GetOperationalReportListStates.OPERATIONAL_GENERAL_ERROR")
                        return@collectLatest
                    }
                }

                if (viewModel.reportList?.reportsList.isNullOrEmpty()) {
                    showEmptyState()
                } else {
                    // A pending status from the dashboard is consumed once. For example,
                    // FIX_REPORT_STATUS gives index 1, and any other status gives null, so no page
                    // is forced.
                    dashboardViewModel.reportStatus?.let { status ->
                        val tab = when (status) {
                            ReportStatus.FIX_REPORT_STATUS -> {
                                dashboardViewModel.reportStatus = null
                                ReportsOperationalTab.FIX_REPORT.ordinal
                            }

                            ReportStatus.NEED_TO_COMPLETE_REPORT_STATUS -> {
                                dashboardViewModel.reportStatus = null
                                ReportsOperationalTab.COMPLETE_REPORT.ordinal
                            }

                            else -> null
                        }
                        viewModel.selectedTabIndex = tab
                    }

                    val adapter = ReportsOperationalPagerAdapter(childFragmentManager, lifecycle, this@ReportsOperationalFragment)
                    binding.reportBaseViewPager.apply {
                        this.adapter = adapter
                        // Swiping is off, so pages change only through the tabs.
                        isUserInputEnabled = false
                    }
                    val strategy = TabConfigurationStrategy(this@ReportsOperationalFragment, 4)
                    // Detaching first keeps a single mediator on the tab layout across repeated
                    // loads.
                    tabMediator?.detach()
                    tabMediator = TabLayoutMediator(binding.reportBaseTabLayout, binding.reportBaseViewPager, strategy)
                        .apply { attach() }
                    // Unregistering first means the callback is registered exactly once, however
                    // many times this runs.
                    binding.reportBaseViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
                    binding.reportBaseViewPager.registerOnPageChangeCallback(pageChangeCallback)

                    // Moving the page fires the callback, which stores the tab that later list
                    // pages filter by.
                    viewModel.selectedTabIndex?.let { binding.reportBaseViewPager.setCurrentItem(it, false) }
                }
                binding.reportsLoadingLayout.hideProgress()
            }
        }
    }

    companion object {
        const val initialPage = 0
    }
}

/*
 * Hosts the two follow-up pages. Each resume shows a progress overlay, collects the view model's
 * report flow and, on success, builds the pager, its tabs and the page listener. A status left by
 * the dashboard picks the first page and, for completed, brings in the cached filter. An empty
 * list shows the empty state instead. An error shows a popup.
 */
package dashboard.reports.followup

import android.os.Bundle
import android.view.View
import app.model5.ReportStatus
import app.ui.dialog.GeneralPopupDialog
import app.ui.reports.ReportsBaseFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.pridalor.R
import com.pridalor.SLApplication
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import reports.requests.FollowUpReportListRequestApi.FollowUpResultCode
import dashboard.reports.followup.ReportsFollowUpViewModel.FollowUpTab

class ReportsFollowUpFragment : ReportsBaseFragment() {

    val viewModel: ReportsFollowUpViewModel by activityViewModels()

    // Kept so that each resume, which builds the pager again, replaces them rather than adds more.
    private val pageChangeListener = FollowUpPageChangeListener(this)
    private var tabLayoutMediator: TabLayoutMediator? = null

    companion object {

        const val DEFAULT_TAB = 0
    }

    override fun onDestroyView() {

        // The view model is scoped to the activity and outlives this view, so it is reset here.
        // The next view then starts on the waiting tab with no stale list.
        viewModel.apply {

            currentTab = FollowUpTab.WAITING_FOR_OPERATOR
            reportList = null
        }

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        binding.reportsLoadingLayout.hideProgress()
    }

    override fun onResume() {
        super.onResume()

        binding.reportsLoadingLayout.showProgress()

        // The flow is cold, so each collection runs it again and sends a new request. The
        // collection is tied to the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.reportFlow.collect { flowState ->

                when (flowState) {
                    FollowUpResultCode.FOLLOW_UP_SUCCESS -> {
                        // Holds the overlay for 600 ms after a success before the pager is built
                        // and the overlay is hidden.
                        delay(600)
                    }

                    FollowUpResultCode.FOLLOW_UP_GENERAL_ERROR -> {
                        GeneralPopupDialog(
                            getString(R.string.general_popup_general_error),
                            HomeActionHandler()
                        ).show(
                            parentFragmentManager,
                            "GetFollowUpReportListStates.FOLLOW_UP_GENERAL_ERROR"
                        )
                        // This returns only from this emission's lambda. The overlay stays up and
                        // the pager is not built.
                        return@collect
                    }

                    else -> {
                        // The in-progress emission lands here, leaving the overlay shown until the
                        // result arrives.
                        return@collect
                    }
                }

                // The view model stores reportList before it emits success, so the list is already
                // set here.
                if (viewModel.reportList?.reportsList.isNullOrEmpty()) {
                    showEmptyState()
                } else {

                    // A COMPLETED status maps to page 1 and a WAITING status maps to page 0. Any
                    // other status sets selectedPage to null, so no page is forced below.
                    dashboardViewModel.reportStatus?.let { selectedHomeTile ->
                        val targetPage = when (selectedHomeTile) {
                            ReportStatus.COMPLETED_REPORT_STATUS -> {

                                reportsViewModel.filter.value =
                                    SLApplication.appCache.reportFilter

                                FollowUpTab.COMPLETED.ordinal
                            }

                            ReportStatus.WAITING_FOR_OPERATOR_REPORT_STATUS -> {

                                FollowUpTab.WAITING_FOR_OPERATOR.ordinal
                            }

                            else -> null
                        }

                        viewModel.selectedPage = targetPage
                    }

                    // The status is consumed once, so later resumes keep the user's own page
                    // choice.
                    dashboardViewModel.reportStatus = null

                    val reportPagerAdapter =
                        ReportsFollowUpPagerAdapter(childFragmentManager, lifecycle, this@ReportsFollowUpFragment)

                    binding.reportBaseViewPager.adapter = reportPagerAdapter
                    // With swiping off, pages change only through the tabs.
                    binding.reportBaseViewPager.isUserInputEnabled = false

                    // Each tab shows the title of its page
                    val tabStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                        tab.text = getString(FollowUpTab.values()[position].pageTitle)
                    }

                    // Detaching the old mediator first stops it from still driving the tab layout.
                    tabLayoutMediator?.detach()
                    tabLayoutMediator =
                        TabLayoutMediator(
                            binding.reportBaseTabLayout,
                            binding.reportBaseViewPager,
                            tabStrategy
                        )

                    tabLayoutMediator?.attach()

                    binding.reportBaseViewPager.unregisterOnPageChangeCallback(pageChangeListener)
                    binding.reportBaseViewPager.registerOnPageChangeCallback(
                        pageChangeListener
                    )

                    viewModel.selectedPage?.let {
                        // The page is set without animation, straight after the pager is built.
                        binding.reportBaseViewPager.setCurrentItem(it, false)
                    }
                }

                binding.reportsLoadingLayout.hideProgress()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {


        }
    }
}

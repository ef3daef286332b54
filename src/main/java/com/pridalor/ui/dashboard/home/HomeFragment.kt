/*
 * Runs the home dashboard screen: it greets the device user in the toolbar, starts the operational
 * report and update list requests on every resume, and shows the report list in a horizontal list.
 * Two view models are scoped to the hosting activity, so the report data read here is the same
 * instance the activity and its other fragments see. onCreateView must run first because it sets
 * the lateinit activity, binding and layout manager that every other method uses. Taps on updates
 * are routed by icon either to a report status screen in the activity or to a read-more activity.
 */
package com.pridalor.ui.dashboard.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

import com.pridalor.R
import com.pridalor.ui.dashboard.DashboardActivity
import com.pridalor.ui.dashboard.home.readMore.UpdateReadMoreActivity

import app.databinding.HomeFragmentBinding

import app.dashboard.permissions.HomeRepository
import app.dashboard.permissions.DashboardToolbarFragment

import app.dashboard.home.sendOperationalReportListRequest
import app.dashboard.home.sendGetUpdatesListRequest
import app.dashboard.home.HomeReportAdapter
import app.dashboard.home.HomeViewModel
import app.dashboard.home.updateNavBar
import app.dashboard.home.DashboardScrollListener
import app.dashboard.home.UpdatesAdapter

import app.chat.response.Update

import app.model5.ReportStatus

import app.prefs.SessionStore
import app.ui.listeners2.ScreenClickListener

import dashboard.reports.ReportsOperationalViewModel

/**
 * The suppression lets the companion constant keep its lower camel case name.
 */
@Suppress("ktlint:standard:property-naming")
class HomeFragment : DashboardToolbarFragment() {
    /**
     * Owned by the activity, so this instance survives this fragment's recreation and is shared
     * with other fragments of the same activity.
     */
    val homeViewModel: HomeViewModel by viewModels<HomeViewModel>(
        ownerProducer = { requireActivity() },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
    )

    val dashboardViewModel: HomeRepository by viewModels<HomeRepository>(
        ownerProducer = { requireActivity() },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
    )

    /**
     * Unlike the two above, this one is scoped to this fragment alone.
     */
    val reportViewModel: ReportsOperationalViewModel by viewModels<ReportsOperationalViewModel>()

    /**
     * Each of these is set in onCreateView, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dashboardActivity: DashboardActivity
    lateinit var binding: HomeFragmentBinding
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * A missing summary or missing count counts as zero, so 3 to complete and 2 to fix gives 5,
     * and no summary gives 0.
     */
    fun getTotalReportCount(): Int {
        val itemToCompleteCount = homeViewModel.reportSummary?.reportsToCompleteCount ?: 0
        val itemToFixCount = homeViewModel.reportSummary?.reportsToFixCount ?: 0
        return itemToCompleteCount + itemToFixCount
    }

    fun setupScrollListener() {
        // The mutable refs let the listener keep these flags across scroll callbacks.
        val lockScrollUp = Ref.BooleanRef()
        val lockScrollDown = Ref.BooleanRef()
        // The down lock is passed before the up lock, so swapping these arguments would swap the
        // two flags.
        val scrollListener = DashboardScrollListener(lockScrollDown, lockScrollUp, this)
        binding.scrollView.setOnScrollChangeListener(scrollListener)
    }

    /**
     * Updates the reports list in the UI.
     * Shows the report list when it has items, otherwise hides it.
     */
    fun updateReportList() {
        // A null list and an empty list both hide the container.
        homeViewModel.reportList?.let { list ->
            if (list.isNotEmpty()) {
                binding.reportsContainer.visibility = View.VISIBLE
                // A new adapter is built on each call, so the whole list is rebound.
                val adapter = HomeReportAdapter(requireActivity() as DashboardActivity, homeViewModel.reportList)
                binding.reportsRecyclerView.adapter = adapter
                binding.reportsRecyclerView.layoutManager = linearLayoutManager
            } else {
                binding.reportsContainer.visibility = View.GONE
            }
        } ?: run {
            binding.reportsContainer.visibility = View.GONE
        }
        // The loading view is hidden on every path, including when nothing is shown.
        binding.reportsLoadingView.hideProgress()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The cast throws ClassCastException if the host is any other activity.
        dashboardActivity = requireActivity() as DashboardActivity
        binding = HomeFragmentBinding.inflate(layoutInflater).apply {
            topToolbar.listener = this@HomeFragment
            homeFragmentEnteringDrivingModeButton.setOnClickListener(ScreenClickListener(dashboardActivity, 12))
            // A null user name falls back to the fixed default string.
            topToolbar.setHeaderText(homeViewModel.getGreetingText(SessionStore.Session.getDeviceUserName() ?: "אורח"))
        }
        linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The greeting is set again on each resume, so a changed user name shows without
        // recreating the view.
        binding.topToolbar.setHeaderText(homeViewModel.getGreetingText(SessionStore.Session.getDeviceUserName() ?: "אורח"))
        binding.loadingView.showProgress()
        // The view lifecycle scope cancels this request when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { sendOperationalReportListRequest(this) }
        binding.loadingView.showProgress()
        viewLifecycleOwner.lifecycleScope.launch { sendGetUpdatesListRequest(this) }
        // launch does not wait for the requests to finish, so this shows the list as it stands
        // now, which may come from an earlier load.
        updateReportList()
        // This uses the view lifecycle too, so a recreated view adds no second collector.
        viewLifecycleOwner.lifecycleScope.launch { updateNavBar() }
    }

    inner class ReadMoreClickListener : UpdatesAdapter.UpdateClickListener {
        override fun onItemClick(update: Update) {
            // The update's icon decides the target: the incomplete icon opens reports to complete,
            // the three sent, letter and rejected icons open completed reports, and any other icon
            // opens the read-more screen.
            when (update.icon) {
                R.drawable.incomplete_rep_icon -> dashboardActivity.openReportStatus(ReportStatus.NEED_TO_COMPLETE_REPORT_STATUS)
                R.drawable.sent_to_police_icon, R.drawable.letter_sent_rep_icon, R.drawable.rejected_rep_icon -> dashboardActivity.openReportStatus(ReportStatus.COMPLETED_REPORT_STATUS)
                else -> {
                    with(Intent(requireActivity(), UpdateReadMoreActivity::class.java)) {
                        // The read-more activity gets the update under this key, so both sides
                        // must use the same string.
                        putExtra("updateData", update)
                        startActivity(this)
                    }
                }
            }
        }
    }

    companion object {
        const val serialVersionUid = 0
    }
}

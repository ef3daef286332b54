/*
 * Shows a reports screen that pairs a two-page pager with a toggle track, and lets the user filter
 * the reports. On each resume, setupViews picks the starting page from the dashboard's report
 * status, attaches a new pager adapter, moves the track to match and observes loadingState so the
 * toolbar's filter badge can be refreshed. The toolbar's filter button opens ReportsFilterActivity
 * with cities taken from completed follow-up reports. The ReportFilter that comes back is handed
 * to reportsViewModel.setFilter. All three view models are scoped to the activity, so other
 * screens of the same activity share their state.
 */
package com.pridalor.ui.dashboard.reports

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.pridalor.R
import com.pridalor.ui.customComponents.compnents.dashboard.TopToolbar
import com.pridalor.ui.customComponents.compnents.dashboard.reports.ReportsCustomTrack
import com.pridalor.ui.dashboard.reports.reportsFilter.ReportsFilterActivity
import com.pridalor.ui.settings.SLSettingsActivity
import app.databinding.ReportsBindingBase
import app.filter.model.FilterCities
import filters.ReportFilter
import dashboard.reports.followup.ReportsFollowUpViewModel
import app.dashboard.permissions.HomeRepository
import app.ui.listeners.ActionClickListener
import app.location.CityEntity
import app.model5.ReportStatus
import app.ui.reports.ReportsPagerAdapter
import app.ui.reports.ReportsViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReportsMainFragment : Fragment() {

    /**
     * Assigned in onCreateView, so reading it before the view is created throws.
     */
    lateinit var reportsFragmentBinding: ReportsBindingBase
    /**
     * Because the instance belongs to the activity, selectedTab keeps its value across resumes,
     * and getViewModel hands out this same instance.
     */
    private val reportsViewModel: ReportsViewModel by activityViewModels()
    private val followUpViewModel: ReportsFollowUpViewModel by activityViewModels()
    val dashboardViewModel: HomeRepository by activityViewModels()

    fun getViewModel() = reportsViewModel

    companion object {
        const val defaultIndex: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and does not attach to the container;
        // the returned root becomes the fragment's view.
        reportsFragmentBinding = ReportsBindingBase.inflate(layoutInflater)
        return reportsFragmentBinding.root
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            setupViews()
        }
    }

    fun setupViews() {
        // The incoming report status decides which page the reports screen opens on
        dashboardViewModel.reportStatus?.let { status ->
            reportsViewModel.selectedTab = when (status) {
                ReportStatus.WAITING_FOR_OPERATOR_REPORT_STATUS,
                ReportStatus.COMPLETED_REPORT_STATUS -> ReportsViewModel.ReportTab.FOLLOW_UP
                ReportStatus.FIX_REPORT_STATUS,
                ReportStatus.NEED_TO_COMPLETE_REPORT_STATUS -> ReportsViewModel.ReportTab.OPERATIONAL
            }
        }
        with(reportsFragmentBinding) {
            reportsTrack.setToggleTexts(
                getString(R.string.reports_toggle_right_text),
                getString(R.string.reports_fragment_switch_left)
            )
            // Each resume creates a new adapter, so the pages are rebuilt through
            // childFragmentManager.
            val adapter = ReportsPagerAdapter(childFragmentManager, lifecycle, this@ReportsMainFragment)
            reportsViewPager.adapter = adapter
            // With swiping turned off, pages change only through setCurrentItem calls.
            reportsViewPager.isUserInputEnabled = false
            // The first report mode maps to the track's start position, the second to its end position
            when (reportsViewModel.selectedTab.ordinal) {
                0 -> reportsFragmentBinding.reportsTrack.slideTo(ReportsCustomTrack.TrackMode.START_MODE, 0L)
                1 -> reportsFragmentBinding.reportsTrack.slideTo(ReportsCustomTrack.TrackMode.END_MODE, 0L)
            }
            // The page jump is posted to run 100 ms later, after the adapter set above; false
            // makes it jump without animating. For example, ordinal 1 opens the second page.
            reportsViewPager.postDelayed({
                reportsViewPager.setCurrentItem(reportsViewModel.selectedTab.ordinal, false)
            }, 100L)
            reportsTrack.setOnClickListener(ActionClickListener(4, this@ReportsMainFragment, reportsFragmentBinding))
            reportsToolbar.listener = ReportsToolbarListener()
            // onResume runs setupViews, so the observer an earlier resume added is removed first;
            // with no view, viewLifecycleOwner would throw.
            if (view != null) {
                reportsViewModel.loadingState.removeObservers(viewLifecycleOwner)
                reportsViewModel.loadingState.observe(viewLifecycleOwner) { _ ->
                    reportsToolbar.setFilterNumber(countActiveFilters())
                }
            }
        }
    }

    /**
     * The count is between 0 and 3, one each for dates, codes and type-or-query. For example, a
     * start date and a non-blank query give 2. With no filter the count is 0.
     */
    fun countActiveFilters(): Int {
        // When no filter is set, the count is 0.
        val filter = reportsViewModel.filter.value ?: return 0
        var count = 0
        // A start date and an end date together still add only 1.
        if (filter.startDate != null || filter.endDate != null) count++
        if (filter.decisionCodes?.isNotEmpty() == true) count++
        if (filter.city != null || filter.roadName?.isNotBlank() == true) count++
        return count
    }

    private val filterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onFilterResult(result) }

    private fun onFilterResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // If there is no result Intent, filter is null and setFilter receives null. A result
            // other than RESULT_OK leaves the current filter as it is.
            val filter = result.data?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On API 33 and later the typed overload is used; on older versions the as?
                    // cast yields null for any other type.
                    getSerializableExtra("filterData", ReportFilter::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getSerializableExtra("filterData") as? ReportFilter
                }
            }
            reportsViewModel.setFilter(filter)
        }
    }

    inner class ReportsToolbarListener : TopToolbar.ToolbarListener {
        override fun onBackPressed() {
            // Back opens the settings activity rather than popping this screen.
            startActivity(Intent(requireActivity(), SLSettingsActivity::class.java))
        }

        override fun onFilterPressed() {
            val intent = Intent(context, ReportsFilterActivity::class.java)
            // Keeps only reports whose status maps to COMPLETED_REPORT_STATUS and builds each city
            // with the code "0". Entries with the same cityName collapse to the first one, and a
            // missing report list passes null cities.
            val cities = followUpViewModel.reportList?.reportsList?.filter { report ->
                    ReportStatus.fromCode(report?.reportStatus) == ReportStatus.COMPLETED_REPORT_STATUS
                }?.map { report -> CityEntity(report?.reportLocationCityName, "0") }
                ?.distinctBy { city -> city.cityName }
            intent.putExtra("filterCitiesData", FilterCities(cities))
            filterLauncher.launch(intent)
            lifecycleScope.launch {
                delay(400L)
                // Setting loadingState to false 400 ms later fires the observer registered in
                // setupViews, which writes the recounted filters onto the toolbar badge.
                reportsViewModel.loadingState.value = false
            }
        }
    }
}

/*
 * Shows one page of follow-up reports, chosen by the view model's current tab. The waiting tab
 * keeps reports whose status is waiting for operator. The completed tab watches the shared report
 * filter and keeps completed reports that pass it. initLayout picks the list for the tab.
 * filterReports chains each filter criterion and then applies the status check.
 */
package dashboard.reports.followup

import app.model3.ReportFollowUpEntity
import app.model5.ReportStatus
import app.prefs.DateUtils.DateFormatter
import app.ui.chat.ReportsRecyclerFragment
import app.ui.chat.ReportsAdapter
import com.pridalor.ui.dashboard.DashboardActivity
import androidx.fragment.app.activityViewModels
import filters.ReportFilter
import dashboard.reports.followup.ReportsFollowUpViewModel.FollowUpTab
import videorecording.VideoRecordingObserver

class ReportListFragment : ReportsRecyclerFragment() {

    @get:JvmName("followUpViewModel") private val viewModel: ReportsFollowUpViewModel by activityViewModels()

    override fun initLayout() {

        // The tab is read when the layout is built, so the page follows whatever the page listener
        // or parent fragment last stored in currentTab.
        reports = when (getViewModel().currentTab) {

            FollowUpTab.WAITING_FOR_OPERATOR -> {
                getViewModel().reportList?.reportsList?.filterTo(ArrayList()) { report ->
                    ReportStatus.fromCode(report?.reportStatus) == ReportStatus.WAITING_FOR_OPERATOR_REPORT_STATUS
                }
            }

            FollowUpTab.COMPLETED -> {
                // The observer is bound to viewLifecycleOwner, so it stops when this page's view
                // is destroyed. The initial list below comes from the filter value at this moment.
                reportsViewModel.filter.observe(viewLifecycleOwner, VideoRecordingObserver(this, 1))

                filterReports(reportsViewModel.filter.value)
            }
        }
    }

    /**
     * A null filter skips all criteria, so every completed report is returned. Within a filter,
     * each null, empty or blank criterion lets every report through. The result is null when no
     * report list has been loaded.
     */
    fun filterReports(filter: ReportFilter?): ArrayList<ReportFollowUpEntity?>? {
        val filtered = filter?.let {
            // If a report's date cannot be turned into a comparable value, the elvis defaults of
            // -1 for the start test and 1 for the end test make it fail. So when either date bound
            // is set, such reports are dropped. For example, a compareTo result of 0 passes both
            // bounds.
            getViewModel().reportList?.reportsList
                ?.filter { report ->
                    it.decisionCodes.isNullOrEmpty() || it.decisionCodes.contains(report?.reportDecisionCode)
                }
                ?.filter { report ->
                    it.startDate?.let { startDate ->
                        (DateFormatter.startOfDay(DateFormatter.parse(report?.reportCreationDate))?.compareTo(
                            DateFormatter.startOfDay(startDate.time)
                        ) ?: -1) >= 0
                    } ?: true
                }
                ?.filter { report ->
                    it.endDate?.let { endDate ->
                        (DateFormatter.startOfDay(DateFormatter.parse(report?.reportCreationDate))?.compareTo(
                            DateFormatter.startOfDay(endDate.time)
                        ) ?: 1) <= 0
                    } ?: true
                }
                ?.filter { report ->
                    it.city?.let { city ->
                        report?.reportLocationCityName == city.cityName
                    } ?: true
                }
                ?.filter { report ->
                    it.roadName.isNullOrBlank() || report?.reportLocationRoad == it.roadName
                }
        }

        // The status check runs last, on the filtered list or on the full list, so the
        // completed-only rule always applies.
        return (filtered ?: getViewModel().reportList?.reportsList)?.filterTo(ArrayList()) { report ->
            ReportStatus.fromCode(report?.reportStatus) == ReportStatus.COMPLETED_REPORT_STATUS
        }
    }

    fun getViewModel(): ReportsFollowUpViewModel {
        return viewModel
    }

    override fun onResume() {
        super.onResume()

        // This matches the page listener, so coming back to the completed page restores the same
        // loading state.
        reportsViewModel.loadingState.value =
            getViewModel().currentTab == FollowUpTab.COMPLETED
    }
}

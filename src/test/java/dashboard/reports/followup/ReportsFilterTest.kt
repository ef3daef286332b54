package dashboard.reports.followup

import androidx.lifecycle.ViewModelProvider
import loginui.LoginViewModel
import app.location.CityEntity
import app.ui.reports.ReportsViewModel
import backend.Backend
import com.pridalor.ui.dashboard.DashboardActivity
import dashboard.reports.followup.ReportsFollowUpViewModel.FollowUpTab
import filters.ReportFilter
import java.util.Calendar
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import reports.requests.FollowUpReportListRequestApi.FollowUpResultCode
import tokenrequest.TokenRequestApi

/** The filter narrows the completed follow-up list: decisions, creation dates, city or road, all at once. */
@RunWith(RobolectricTestRunner::class)
class ReportsFilterTest {
    private lateinit var backend: Backend

    @Before
    fun start() = runBlocking {
        backend = Backend.start(java.net.URI(com.pridalor.BuildConfig.BASE_URL).port)
        // The list routes need an access token; Backend answers them with 401 otherwise.
        LoginViewModel.sendGetTokens {}
    }

    @After
    fun stop() = backend.stop()

    /**
     * This is now, less the days, at the current time of day.
     */
    private fun daysAgo(days: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }

    @Test
    fun theCompletedListKeepsTheReportsThatMatchEverySetRule() = runBlocking {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val followUp = ViewModelProvider(activity)[ReportsFollowUpViewModel::class.java]
        // last() waits for the list request's flow to end.
        assertEquals(FollowUpResultCode.FOLLOW_UP_SUCCESS, followUp.reportFlow.last())
        followUp.currentTab = FollowUpTab.COMPLETED
        val page = ReportListFragment()
        // The page is added before any filter change, so it receives each one.
        activity.supportFragmentManager.beginTransaction().add(page, null).commitNow()
        val filter = ViewModelProvider(activity)[ReportsViewModel::class.java].filter

        // The list shown is the one the adapter holds after each change of the filter.
        fun shownWith(config: ReportFilter?): Set<Int?> {
            // No idling follows, so the adapter must hold the filtered list as soon as the value
            // is set.
            filter.value = config
            assertEquals(page.reports!!.size, page.binding.recyclerView.adapter!!.itemCount)
            return page.reports!!.map { it?.reportId }.toSet()
        }

        // Completed reports: 2003 (decision 1, Ramat Gan, 30 days ago), 2004 (4, Tel Aviv-Yafo, 40),
        // 2005 (2, road 4, 60), 2006 (3, Beersheba, 75); 2001 waits in Tel Aviv-Yafo.
        assertEquals(setOf(2003, 2004), shownWith(ReportFilter(null, null, listOf(1, 4), null, null, null)))
        // Both ends count whole days.
        assertEquals(setOf(2003, 2004), shownWith(ReportFilter(daysAgo(40), daysAgo(30), null, null, null, null)))
        // Only 2004 shows. 2001 is also in Tel Aviv-Yafo but still waits, so the completed list
        // leaves it out.
        assertEquals(setOf(2004), shownWith(ReportFilter(null, null, null, CityEntity("Tel Aviv-Yafo", "0"), null, null)))
        // Road "4" matches 2005 alone.
        assertEquals(setOf(2005), shownWith(ReportFilter(null, null, null, null, "4", null)))
        // The rules combine. 2003 is in range with decision 1 but is in Ramat Gan, so only 2004
        // remains.
        assertEquals(setOf(2004), shownWith(ReportFilter(daysAgo(45), daysAgo(0), listOf(1, 4), CityEntity("Tel Aviv-Yafo", "0"), null, null)))
        // Decision 2 is only 2005, 60 days back, which is outside the 45 days.
        assertEquals(emptySet<Int?>(), shownWith(ReportFilter(daysAgo(45), daysAgo(0), listOf(2), null, null, null)))
        // Cleared, the whole completed list is back.
        assertEquals(setOf(2003, 2004, 2005, 2006), shownWith(null))
    }
}

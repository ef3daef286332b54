package dashboard.reports

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.model3.ReportFollowUpEntity
import app.ui.chat.ReportsAdapter
import com.squareup.picasso.PicassoProvider
import loginui.LoginViewModel
import app.ui.chat.ReportsRecyclerFragment
import backend.Backend
import com.pridalor.ui.dashboard.DashboardActivity
import dashboard.reports.ReportsOperationalViewModel.ReportsOperationalTab
import dashboard.reports.followup.ReportsFollowUpFragment
import dashboard.reports.followup.ReportsFollowUpViewModel
import dashboard.reports.followup.ReportsFollowUpViewModel.FollowUpTab
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import reports.requests.FollowUpReportListRequestApi.FollowUpResultCode
import reports.requests.OperationalReportListRequestApi.OperationalResultCode
import tokenrequest.TokenRequestApi
import dashboard.reports.followup.ReportListFragment as FollowUpListFragment

/** The reports tab's two pages, each split into its two tabs by report status. */
@RunWith(RobolectricTestRunner::class)
class ReportsListsTest {
    private lateinit var backend: Backend

    @Before
    fun start() = runBlocking {
        backend = Backend.start(java.net.URI(com.pridalor.BuildConfig.BASE_URL).port)
        // The list routes need an access token; Backend answers them with 401 otherwise.
        LoginViewModel.sendGetTokens {}
    }

    @After
    fun stop() = backend.stop()

    /** The report ids a list page shows once it is added to the dashboard. */
    private fun shown(activity: DashboardActivity, page: ReportsRecyclerFragment): Set<Int?> {
        // The page is added with no container. Its view and adapter still exist for the check, but
        // nothing is laid out.
        activity.supportFragmentManager.beginTransaction().add(page, null).commitNow()
        assertEquals(page.reports!!.size, page.binding.recyclerView.adapter!!.itemCount)
        // A set, so order and repeated ids are ignored.
        return page.reports!!.map { it?.reportId }.toSet()
    }

    @Test
    fun eachTabListsTheReportsOfItsStatus() = runBlocking {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()

        val operational = ViewModelProvider(activity)[ReportsOperationalViewModel::class.java]
        // last() waits for statusFlow to complete, so it must end, and end in success.
        assertEquals(OperationalResultCode.OPERATIONAL_SUCCESS, operational.statusFlow.last())
        // A fresh page is added after each tab change, so each lists the tab set before it was
        // created.
        operational.selectedTab = ReportsOperationalTab.COMPLETE_REPORT
        assertEquals(setOf(1001, 1002), shown(activity, ReportListFragment()))
        operational.selectedTab = ReportsOperationalTab.FIX_REPORT
        assertEquals(setOf(1003), shown(activity, ReportListFragment()))

        val followUp = ViewModelProvider(activity)[ReportsFollowUpViewModel::class.java]
        assertEquals(FollowUpResultCode.FOLLOW_UP_SUCCESS, followUp.reportFlow.last())
        followUp.currentTab = FollowUpTab.WAITING_FOR_OPERATOR
        assertEquals(setOf(2001, 2002, 2007), shown(activity, FollowUpListFragment()))
        followUp.currentTab = FollowUpTab.COMPLETED
        assertEquals(setOf(2003, 2004, 2005, 2006), shown(activity, FollowUpListFragment()))
    }

    @Test
    fun aRecycledReportRowShowsOnlyWhatItsReportHas() {
        Robolectric.setupContentProvider(PicassoProvider::class.java) // as the manifest does on a phone
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // reportId is 2000 + status, so the two status-12 rows share 2012 and the status-3 row is
        // 2003.
        fun report(status: Int, decision: Int?, cancelled: Boolean?) =
            ReportFollowUpEntity(null, null, null, null, null, null, decision, cancelled).apply { reportId = 2000 + status; reportStatus = status }
        val adapter = ReportsAdapter(activity, listOf(report(12, 99, true), report(12, 1, false), report(3, null, null)))
        // One holder is bound to each row in turn, as recycling does, so anything a row leaves
        // behind would show in the next.
        val row = adapter.onCreateViewHolder(android.widget.FrameLayout(activity), 0)
        adapter.onBindViewHolder(row, 0) // completed, an unknown decision: no decision row
        adapter.onBindViewHolder(row, 1) // completed, sent to the police, not cancelled
        assertEquals(View.VISIBLE, row.binding.reportRecyclerItemBottomContainer.visibility)
        val shot = android.graphics.drawable.ColorDrawable(0) // the shot a load left in the row
        row.binding.reportRecyclerItemImage.setImageDrawable(shot)
        adapter.onBindViewHolder(row, 2) // waiting for an operator, no shot
        // Whatever the earlier rows set, this view must be gone for a waiting row.
        assertEquals(View.GONE, row.binding.reportRecyclerItemTitleImage.visibility)
        // The row must not keep the drawable left from the earlier load.
        assertNotSame(shot, row.binding.reportRecyclerItemImage.drawable)
    }

    /**
     * This gives up silently after 10 s. The checks that follow report a timeout.
     */
    private fun settle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    @Test
    fun aFollowUpPageResumedWithItsViewHandlesATabChangeOnce() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val page = ReportsFollowUpFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        settle { page.binding.reportBaseViewPager.adapter != null }
        val first = page.binding.reportBaseViewPager.adapter
        // Back from the background: the list is loaded and the pager built again.
        controller.pause().resume()
        // Compared by identity: a new adapter means the pager was built again.
        settle { page.binding.reportBaseViewPager.adapter !== first }
        var handled = 0
        // observeForever delivers the current value at once when one is set, so the counter is
        // reset after registering.
        page.reportsViewModel.loadingState.observeForever { handled++ }
        handled = 0
        page.binding.reportBaseViewPager.setCurrentItem(1, false)
        // It must be handled exactly once for one tab change, though the pager was built twice.
        assertEquals(1, handled)
    }
}

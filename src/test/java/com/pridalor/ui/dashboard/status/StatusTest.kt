package com.pridalor.ui.dashboard.status

import android.app.Activity
import loginui.LoginViewModel
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.model5.DecisionType
import app.model5.ReportStatus
import app.ui.dialog.ErrorPopupDialog
import com.pridalor.SLApplication
import com.pridalor.ui.dashboard.DashboardActivity
import com.squareup.picasso.PicassoProvider
import app.requests.RequestHelper.ResultState
import backend.Backend
import com.pridalor.R
import com.pridalor.ui.customComponents.compnents.dashboard.reports.StatusMonthsReportsAmount
import dashboardstatus.StatusViewModel
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tokenrequest.TokenRequestApi

/** The status tab's totals and graph from the stand-in backend's reports. */
@RunWith(RobolectricTestRunner::class)
class StatusTest {
    private lateinit var backend: Backend

    @Before
    fun start() = runBlocking {
        Robolectric.setupContentProvider(PicassoProvider::class.java) // as the manifest does on a phone
        // Backend is bound to BASE_URL's port so the app's requests reach it.
        backend = Backend.start(java.net.URI(com.pridalor.BuildConfig.BASE_URL).port)
        LoginViewModel.sendGetTokens {}
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun countsMatchTheReportsAndTheGraphIsScaledToTheLargestMonth() = runBlocking {
        val viewModel = StatusViewModel(RuntimeEnvironment.getApplication())
        // last() suspends until reportState completes, so the flow must end. An empty one throws
        // NoSuchElementException instead.
        assertEquals(ResultState.SUCCESS, viewModel.reportState.last())
        val data = viewModel.reportData!!
        // The stand-in holds ten reports from the last 75 days, one with each decision.
        assertEquals(10, data.reportsCount())
        assertEquals(listOf(1, 1, 1, 1), listOf(data.disqualifiedCount(), data.policeReadyCount(), data.knownCount(), data.seriousKnownCount()))
        val months = data.itemUi()!!.map { it!!.amount!! }
        // All ten reports fall inside the graph's months, so none drops off its end.
        assertEquals(10, months.sum())
        // The subtitle number is the first item's amount.
        assertEquals(months[0], data.subTitleNumber())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val graph = StatusMonthsReportsAmount(activity, null)
        activity.setContentView(graph)
        graph.setItemUi(data.itemUi())
        shadowOf(Looper.getMainLooper()).idle()

        val lines = with(graph.binding) { listOf(statusMonth1, statusMonth2, statusMonth3, statusMonth4, statusMonth5, statusMonth6) }
        // On a tie, maxBy takes the first index; any other tied month still shifts by 0.
        val largest = months.indices.maxBy { months[it] }
        val track = activity.resources.getDimensionPixelSize(R.dimen.custom_reports_track_width)
        months.forEachIndexed { i, amount ->
            val shift = lines[i].getBaublePosition() - lines[largest].getBaublePosition()
            // Each bauble sits 1.7 track widths times (amount / largest - 1) from the largest's.
            // With a 100 px track, a largest of 4 and an amount of 2, that is 1.7 × 100 × (0.5 -
            // 1) = -85 px. The 1 px tolerance covers rounding to whole pixels.
            assertEquals(1.7 * track * (amount.toFloat() / months[largest] - 1), shift.toDouble(), 1.0)
            assertEquals(amount.toString(), lines[i].binding.roundText.text.toString())
        }
        assertTrue(lines[0].wasdrawn)
    }

    private fun waitFor(what: () -> Boolean) {
        // Unlike the other waits, this one fails with "timed out" after 10 s instead of going on.
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            check(System.currentTimeMillis() < end) { "timed out" }
        }
    }

    @Test
    fun aTileFiltersTheReportsAndAFailedLoadReturnsHome() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val host = (activity.supportFragmentManager.findFragmentById(R.id.dashboardHostFragment) as NavHostFragment).childFragmentManager
        activity.binding.dashboardMenu.menuEyeItem.performClick()
        waitFor { (host.fragments.last() as? StatusFragment)?.binding?.recyclerView?.adapter?.itemCount == 4 }
        val status = (host.fragments.last() as StatusFragment).binding
        // RecyclerView makes holders only in layout. Measuring it and laying it out at 1000 × 2000
        // gives position 0 a holder to click.
        status.recyclerView.measure(0, 0); status.recyclerView.layout(0, 0, 1000, 2000)
        status.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.status_item_container).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(DecisionType.DISQUALIFIED_REPORT.code), SLApplication.appCache.reportFilter!!.decisionCodes)
        assertEquals(ReportStatus.COMPLETED_REPORT_STATUS, activity.dashboardViewModel.reportStatus)
        assertEquals(activity.binding.dashboardMenu.menuReportsItem, activity.lastSelectedTab)

        // With no server the next load fails and shows the error popup.
        backend.stop()
        activity.binding.dashboardMenu.menuEyeItem.performClick()
        // Dismissing the popup with true must send the dashboard to the home tab and keep the
        // activity open.
        waitFor { host.fragments.any { it is ErrorPopupDialog } }
        (host.fragments.first { it is ErrorPopupDialog } as ErrorPopupDialog).onDismiss(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!activity.isFinishing)
        assertEquals(activity.binding.dashboardMenu.menuHomeItem, activity.lastSelectedTab)
        // The server is started again on the same port so @After stops a running one.
        backend = Backend.start(java.net.URI(com.pridalor.BuildConfig.BASE_URL).port)
    }

    @Test
    fun aViewRecreatedDuringALoadShowsItsFailureOnce() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val host = (activity.supportFragmentManager.findFragmentById(R.id.dashboardHostFragment) as NavHostFragment).childFragmentManager
        // The port is read before the stop. The socket then holds it and completes connections in
        // its backlog without accepting them, so the load stays in progress.
        val silent = java.net.ServerSocket(backend.port().also { backend.stop() }) // takes the requests, answers none
        activity.binding.dashboardMenu.menuEyeItem.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val status = host.fragments.last() as StatusFragment
        host.beginTransaction().detach(status).commitNow() // as on the back stack: the view goes, the fragment stays
        host.beginTransaction().attach(status).commitNow()
        // Closing the socket drops the waiting connection, so the load fails only now, after the
        // view was recreated.
        silent.close()
        waitFor { host.fragments.any { it is ErrorPopupDialog } }
        // Half a second more gives a second dialog time to appear if the failure were handled
        // twice.
        Thread.sleep(500); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, host.fragments.count { it is ErrorPopupDialog })
        // The server comes back on the port the socket held, for @After.
        backend = Backend.start(silent.localPort)
    }
}

package app.reportedit2

import android.net.ConnectivityManager
import loginui.LoginViewModel
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VPN
import android.net.NetworkCapabilities.NET_CAPABILITY_TRUSTED
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import app.model2.UnSentReportData
import app.model4.ReportToReadData
import app.reportedit.ReportEditTempData
import app.report.request.UpdateReportDecisionRequestApi.UpdateDecisionResult
import app.report.request.UpdateReporterInformationRequestApi.UpdateReporterInformationResult
import app.reports.viewonly.ReportViewOnlyDataLoader
import app.reports.viewonly.ReportViewOnlyViewModel
import app.requests.RequestHelper.ResultState
import app.spinner.SpinnerItem
import tokenrequest.TokenRequestApi
import backend.Backend
import com.google.gson.Gson
import com.pridalor.BuildConfig
import com.pridalor.SLApplication
import com.pridalor.services.workers.unSentReports.UnSentReportsWorker
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.net.URI
import java.util.Calendar
import java.util.UUID

/** The edit screen's jobs through its view model, loader and coroutines, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ReportEditSendTest {
    /**
     * Nullable because one test never starts the backend; stop then does nothing.
     */
    private var backend: Backend? = null
    /**
     * The same port on every start, so a stop and restart within one test reaches the same
     * address.
     */
    private val port = URI(BuildConfig.BASE_URL).port

    /** Starts the stand-in and fetches this device's tokens, as the launcher does first. */
    private fun startBackend() = runBlocking {
        backend = Backend.start(port)
        LoginViewModel.sendGetTokens {}
    }

    @After
    fun stopBackend() {
        backend?.stop()
    }

    /** Loads the report as the edit screen does, then fills the form's choices. */
    private fun filledForm(reportId: Int): ReportEditViewModel = runBlocking {
        val vm = ReportEditViewModel(RuntimeEnvironment.getApplication())
        vm.reportId = reportId
        // Must succeed before choices are set, since the city and street lists come from it.
        ReportEditDataLoader(vm).loadReportEditData()
        assertEquals(ResultState.SUCCESS, vm.editState.value)
        vm.selectedOffence = SpinnerItem("Running a red light", 3)
        vm.selectedCity = vm.cityList!!.cityList!!.first()
        // Null-safe: a report without street info leaves selectedStreet null.
        vm.selectedStreet = vm.streetInfo?.streetList?.first()
        vm.savedForm = ReportEditTempData(description = "Ran the red light at the junction")
        // Passes isValidIdNumber: 1 × 2 + 8 × 1 = 10.
        SLApplication.appCache.volunteerId = "000000018"
        vm
    }

    private fun read(reportId: Int): ReportToReadData = runBlocking {
        val vm = ReportViewOnlyViewModel(RuntimeEnvironment.getApplication())
        vm.reportId = reportId
        ReportViewOnlyDataLoader(this, vm).load()
        // Fails here if the report can't be read back.
        assertEquals(ResultState.SUCCESS, vm.status.value)
        vm.report!!
    }

    @Test
    fun sendCarriesTheFormFields() {
        startBackend()
        val vm = filledForm(1001)
        // The asserts below expect house number "12" to be stored as 12 and the list [1, 2] to
        // become two tags.
        val results = runBlocking { vm.buildReportRequestFlow(false, false, mutableListOf(1, 2), null, null, "12").toList() }
        assertEquals(UpdateReporterInformationResult.UPDATE_REPORT_SUCCESS, results.last())

        val sent = read(1001)
        // Status 3 is what a completed send stores.
        assertEquals(3, sent.reportStatus)
        assertEquals("Ran the red light at the junction", sent.reportDescription)
        assertEquals("Running a red light", sent.reportOffenceName)
        assertEquals(vm.selectedCity!!.cityName, sent.reportLocationCityName)
        assertEquals(12, sent.reportLocationHouseNum)
        assertEquals(false, sent.reportIsInterstate)
        assertEquals(2, sent.reportTags!!.size)
    }

    @Test
    fun failedSendIsSavedAndTheWorkerResendsIt() {
        startBackend()
        val vm = filledForm(1001)
        // With the backend down the send fails, leaving a report for the worker.
        backend!!.stop()
        val results = runBlocking { vm.buildReportRequestFlow(false, true, null, "14", "1", null).toList() }
        assertEquals(UpdateReporterInformationResult.UPDATE_REPORT_GENERAL_ERROR, results.last())
        // Work ids taken before saving, so runWorker picks out only the work the save adds.
        val earlier = knownWork()
        vm.saveUnsentReport()
        val saved = File(UnsentReportCache.unsentDirectory, "1001.json")
        assertTrue(saved.exists())
        // A copy saved just now counts as fresh.
        assertTrue(UnsentReportCache.isFreshUnsentReport(1001))

        // Restarted on the same port so the worker's resend reaches it.
        startBackend()
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker(earlier).state)
        assertFalse(saved.exists())
        val sent = read(1001)
        assertEquals(3, sent.reportStatus)
        // The road and km given to the failed call arrive through the worker.
        assertEquals("1", sent.reportLocationRoad)
        assertEquals("14", sent.reportLocationKm)
    }

    @Test
    fun workerGivesUpOnACopyOlderThanTwelveHours() {
        // No backend is started: a stale copy must fail without any request.
        val vm = ReportEditViewModel(RuntimeEnvironment.getApplication())
        vm.reportId = 1002
        // Its results are not checked; what matters is the copy saved next.
        runBlocking { vm.buildReportRequestFlow(false, true, null, "3", "1", null).toList() }
        val earlier = knownWork()
        vm.saveUnsentReport()
        val saved = File(UnsentReportCache.unsentDirectory, "1002.json")
        // Twelve hours back; by the time the worker reads it, a little more has passed.
        val old = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -12) }
        // Rewrites the saved copy with the old time and the same report.
        saved.writeText(Gson().toJson(UnSentReportData(vm.unsentReport, old)))

        assertEquals(WorkInfo.State.FAILED, runWorker(earlier).state)
        // The stale copy is deleted as well as failed.
        assertFalse(saved.exists())
    }

    @Test
    fun disqualifySendsDecisionFour() {
        startBackend()
        val vm = ReportEditViewModel(RuntimeEnvironment.getApplication())
        vm.reportId = 1002
        // Decision 4 with reason 2 and empty text; invoking it builds the flow that toList runs.
        val results = runBlocking { ReportDecisionUpdateCoroutine(vm, 4, 2, "")().toList() }
        assertEquals(UpdateDecisionResult.UPDATE_DECISION_SUCCESS, results.last())

        val closed = read(1002)
        // Status 12 is what a disqualification stores.
        assertEquals(12, closed.reportStatus)
        assertEquals(4, closed.reportDecisionCode)
        // Reason 2 is stored as its text.
        assertEquals("Offence not visible in the video", closed.reportDecisionFactor)
    }

    /**
     * Lets WorkManager see a network, as the phone would, and waits until the resend has run; a try
     * made while the backend was down is retried after WorkManager's 30 s back-off.
     */
    private fun knownWork() = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        .getWorkInfos(WorkQuery.fromStates(WorkInfo.State.values().toList())).get().map { it.id }

    /**
     * Gets every work in every state, so the one added by the save can be told apart.
     */
    private fun runWorker(earlier: List<UUID>): WorkInfo {
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // A validated, unrestricted internet network, so a network constraint on the work is met.
        for (capability in listOf(NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED, NET_CAPABILITY_NOT_RESTRICTED, NET_CAPABILITY_TRUSTED, NET_CAPABILITY_NOT_VPN)) {
            shadowOf(capabilities).addCapability(capability)
        }
        // 90 s leaves room for a retry after the 30 s back-off.
        val deadline = System.currentTimeMillis() + 90_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Fed on every pass, so callbacks registered after the loop began also hear of the
            // network.
            for (callback in shadowOf(connectivity).networkCallbacks) callback.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities)
            val work = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.values().toList())).get()
                .singleOrNull { it.id !in earlier && it.tags.contains(UnSentReportsWorker::class.java.name) }
            // Returns only once the work has finished, whether it succeeded or failed.
            if (work != null && work.state.isFinished) return work
            Thread.sleep(50)
        }
        throw AssertionError("the resend did not run")
    }
}

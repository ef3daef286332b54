package app.requests

import app.auth.model.UpdateNotificationStatusParams
import app.auth.model.UpdateUserDetailsParams
import app.cardata.api.CarDataApi
import app.chat.usecase.GetMessageDetailsApi
import app.chat.usecase.GetMessagesListApi
import app.chat.usecase.UpdateMessageDetailsApi
import app.location.CityIdRequest
import app.locations.api.GetLocationsRequestApi
import app.messaging.params.UpdateFirebaseTokenParams
import app.model2.ReportDetailsRequest
import app.model2.UpdateReportDecisionParams
import app.model2.UpdateReporterInformationParams
import app.notifications2.UpdateFirebaseTokenApi
import app.params.UpdateFirstRunParams
import app.params.UpdateRegistrationParams
import app.prefs.SessionStore
import app.report.messages.MessageDetailsRequest
import app.report.messages.SendMessageRequest
import app.report.model.UploadVideoParams
import app.report.request.ReportDetailsRequestApi
import app.report.request.TagListRequestApi
import app.report.request.UpdateReportDecisionRequestApi
import app.report.request.UpdateReporterInformationRequestApi
import app.reports.upload.UploadVideoRequestApi
import app.reports.upload.UploadZipFileToS3RequestApi
import app.requests.login.UpdateAppDetailsApi
import app.requests.login.UpdateFirstRunApi
import app.requests.login.UpdateRegistrationApi
import app.services.UpdateNavBarService
import backend.Backend
import camera.RecordMetaData
import dashboard.data.EntrancePageData
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reportrequest.UpdatedReportRequestApi
import reports.GetReportToReadRequestApi
import reports.requests.FollowUpReportListRequestApi
import reports.requests.OperationalReportListRequestApi
import reports.requests.UpdatesListRequestApi
import request.ReportToReadRequest
import settings.GetUserDetailsApi
import settings.UpdateNotificationStatusApi
import settings.UpdateUserDetailsApi
import tokenrequest.TokenRequestApi
import java.security.MessageDigest
import java.util.Base64

/** Each request family through the app's Api classes against the stand-in backend on BASE_URL. */
@RunWith(RobolectricTestRunner::class)
class RequestsTest {
    /**
     * One server serves every test in the class. It is started before the first test and stopped
     * after the last, so server-side state carries over between tests.
     */
    companion object {
        private var backend: Backend? = null

        @BeforeClass @JvmStatic
        fun startBackend() {
            // The port comes from BASE_URL, so the requests the app's Api classes build reach this
            // server without extra setup.
            backend = Backend.start(java.net.URI(com.pridalor.BuildConfig.BASE_URL).port)
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            backend?.stop()
        }
    }

    /** What the launcher does first: fetch the device's tokens and keep them. */
    private suspend fun signIn() {
        // The !! make a failed token call fail here, instead of later as a call without tokens.
        val body = TokenRequestApi().sendTokenRequest()!!.body()!!
        SessionStore.saveAccessToken(body.accessToken!!)
        SessionStore.saveRefreshToken(body.refreshToken!!)
    }

    @Test
    fun startUpAndRegistration() = runBlocking {
        // This call runs before signIn, so it has to succeed without any stored tokens. Status
        // codes arrive as the string "1", not a number.
        assertEquals("1", UpdateFirstRunApi().sendUpdateFirstRunRequest(UpdateFirstRunParams(SessionStore.deviceUuid, "2024-05-01T13:45:00"))!!.body()!!.statusCode)
        signIn()
        assertTrue(UpdateAppDetailsApi().sendUpdateAppDetailsRequest()!!.isSuccessful)
        val registration = UpdateRegistrationApi().sendUpdateRegistrationRequest(UpdateRegistrationParams("123456782", "Dana", "dana@example.com", "0521234567"))
        assertEquals("1", registration!!.body()!!.statusCode)
    }

    @Test
    fun userSettings() = runBlocking {
        signIn()
        assertEquals("1", UpdateUserDetailsApi().sendUpdateUserDetailsRequest(UpdateUserDetailsParams("Noa", "noa@example.com", "0541112222"))!!.body()!!.statusCode)
        assertEquals("noa@example.com", GetUserDetailsApi().sendGetUserDetailsRequest()!!.body()!!.userEmailAddress)
        assertEquals("1", UpdateNotificationStatusApi().sendUpdateNotificationStatusRequest(UpdateNotificationStatusParams(false))!!.body()!!.statusCode)
        assertEquals("1", UpdateFirebaseTokenApi().sendUpdateFirebaseTokenRequest(UpdateFirebaseTokenParams("fcm-token"))!!.body()!!.statusCode)
    }

    @Test
    fun dashboardLists() = runBlocking {
        signIn()
        // These counts and sizes match the lists the server returns, not anything this test
        // creates.
        assertEquals(2, OperationalReportListRequestApi().sendOperationalReportListRequest()!!.body()!!.reportsToCompleteCount)
        assertTrue(FollowUpReportListRequestApi().sendFollowUpReportListRequest()!!.body()!!.reportsList!!.isNotEmpty())
        assertEquals(4, UpdatesListRequestApi().sendUpdatesListRequest()!!.body()!!.updatesList!!.size)
        assertEquals(6, UpdatedReportRequestApi().sendUpdatedReportRequest()!!.body()!!.monthsList!!.size)
        assertEquals("1", UpdateNavBarService().fetch(EntrancePageData(1))!!.body()!!.statusCode)
    }

    @Test
    fun messages() = runBlocking {
        signIn()
        assertTrue(GetMessagesListApi().sendRequest()!!.body()!!.messagesList!!.any { it?.reportID == 2001 })
        assertEquals("Dana Levi", GetMessageDetailsApi().getMessageDetails(MessageDetailsRequest(2001))!!.body()!!.controllerFullName)
        val sent = UpdateMessageDetailsApi().updateMessageDetails(SendMessageRequest(2001, "2024-05-01T13:45:00", "Thanks"))
        assertEquals("1", sent!!.body()!!.statusCode)
    }

    @Test
    fun carLookup() = runBlocking {
        signIn()
        assertEquals("Toyota Corolla", CarDataApi().sendCarDataRequest("1234567")!!.body()!!.carModel)
    }

    @Test
    fun reportEditAndSend() = runBlocking {
        signIn()
        val details = ReportDetailsRequestApi().sendReportDetailsRequest(ReportDetailsRequest(1001))!!.body()!!
        assertEquals(5000, details.cityCode)
        assertEquals(6, TagListRequestApi().sendTagListRequest()!!.body()!!.tags!!.size)
        assertEquals("5000", GetLocationsRequestApi().sendCityListRequest()!!.body()!!.cityList!!.first().cityCode)
        assertEquals("Dizengoff", GetLocationsRequestApi().sendStreetListRequest(CityIdRequest("5000"))!!.body()!!.streetList!![1].streetName)
        val info = UpdateReporterInformationParams(1001, "1234567", null, null, 1, false, false, false, 5000, 102, null, 12, null, "Phone in hand", listOf(1, 2), null)
        assertEquals("1", UpdateReporterInformationRequestApi().sendUpdateReportDetailsRequest(info)!!.body()!!.statusCode)
        assertEquals("1", UpdateReportDecisionRequestApi().sendUpdateReportDecisionRequest(UpdateReportDecisionParams(1002, 4, 1, null))!!.body()!!.statusCode)
    }

    @Test
    fun reportToRead() = runBlocking {
        signIn()
        assertEquals("2345678", GetReportToReadRequestApi().sendReportToReadRequest(ReportToReadRequest(2001))!!.body()!!.reportLicensePlateNumber)
    }

    @Test
    fun videoUpload() = runBlocking {
        signIn()
        val zip = "zip bytes".toByteArray()
        // A SHA-256 digest is 32 bytes, which is 44 Base64 characters. That is under the MIME
        // 76-character line limit, so no break is inserted. The appended "\n" gives the same form
        // as android.util.Base64.DEFAULT, which the upload chain stores.
        val sha = Base64.getMimeEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(zip)) + "\n"
        val video = UploadVideoRequestApi().sendUploadVideoRequest(UploadVideoParams("32.0853", "34.7818", sha, "2024-05-01T13:45:00"))!!.body()!!
        // Longitude comes first here, while UploadVideoParams takes latitude first. The timestamp
        // is the upload's ISO time written as ddMMyyyyHHmmss.
        val metaData = RecordMetaData("34.7818", "32.0853", "01052024134500", sha, video.reportVideoUrl)
        // The size is sent as the decimal byte count: "zip bytes" is 9 bytes, so "9".
        val put = UploadZipFileToS3RequestApi().sendUploadVideoZipRequest(metaData, zip.size.toString(), zip.toRequestBody())
        assertTrue(put!!.isSuccessful)
        // The uploaded report is now one to complete (report status 1).
        assertEquals(1, ReportDetailsRequestApi().sendReportDetailsRequest(ReportDetailsRequest(video.reportID))!!.body()!!.statusCode)
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallRetried() = runBlocking {
        signIn()
        // The token is read before expiry so the refresh can be detected afterwards.
        val before = SessionStore.getAccessToken()
        // After this the server rejects the stored access token. The next call must refresh it and
        // retry for the status to still be "1" and the stored token to differ.
        backend!!.expireAccessTokens()
        assertEquals("1", TagListRequestApi().sendTagListRequest()!!.body()!!.statusCode)
        assertNotEquals(before, SessionStore.getAccessToken())
    }
}

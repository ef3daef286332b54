package app.signup

import org.robolectric.RuntimeEnvironment
import app.prefs.SessionStore
import app.requests.login.UpdateRegistrationApi.RegistrationStatus
import backend.Backend
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import loginui.LoginViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.GetUserDetailsApi

/** Sign-up's UpdateRegistration through the sign-up view model against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SignUpRegistrationTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.start(java.net.URI(com.pridalor.BuildConfig.BASE_URL).port)
        // Tokens are fetched before each test so the registration call carries them. The empty
        // callback is there because only the stored tokens matter.
        runBlocking { LoginViewModel.sendGetTokens {} }
    }

    @After
    fun stop() {
        backend.stop()
    }

    private fun signUp(id: String) = SignUpViewModel(RuntimeEnvironment.getApplication()).apply {
        userId = id
        // The spaces around the name are deliberate: the stored user name is expected trimmed to
        // "Dana Levi".
        username = " Dana Levi "
        email = "dana@example.com"
        phone = "0521234567"
    }

    @Test
    fun registrationStoresTheIdentity() = runBlocking {
        // last() waits for the flow to complete and yields its final status.
        assertEquals(RegistrationStatus.UPDATE_REGISTRATION_SUCCESS, signUp("123456782").registrationFlow.last())

        assertEquals("123456782", SessionStore.Session.getDeviceUserId())
        assertEquals("Dana Levi", SessionStore.Session.getDeviceUserName())
        assertTrue(SessionStore.prefs.getBoolean("OPEN_SIGN_IN_COMPLETION_SITE", false))
        // From now on the userID header is sent and the server knows the user.
        assertEquals("dana@example.com", GetUserDetailsApi().sendGetUserDetailsRequest()!!.body()!!.userEmailAddress)
    }

    @Test
    fun takenIdIsReported() = runBlocking {
        // The server answers this ID as already registered, and on that answer no user ID is
        // stored.
        assertEquals(RegistrationStatus.UPDATE_REGISTRATION_ID_ALREADY_EXIST, signUp("000000018").registrationFlow.last())
        assertNull(SessionStore.Session.getDeviceUserId())
    }
}

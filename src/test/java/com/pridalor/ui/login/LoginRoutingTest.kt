package com.pridalor.ui.login

import android.content.Intent
import android.os.Looper
import app.prefs.SessionStore
import backend.Backend
import com.pridalor.ui.dashboard.DashboardActivity
import com.pridalor.ui.login.onBoarding.OnBoardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The launcher's routing by the stored flags: terms, then onboarding, then the dashboard. */
@RunWith(RobolectricTestRunner::class)
class LoginRoutingTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.start(java.net.URI(com.pridalor.BuildConfig.BASE_URL).port)
        // Every test begins with no stored flags, so routing starts from the terms check.
        SessionStore.prefs.edit().clear().commit()
    }

    @After
    fun stop() {
        backend.stop()
    }

    /** Launches the launcher and returns the screen it routes to. */
    private fun route(): Intent {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        var next: Intent? = null
        while (next == null && System.currentTimeMillis() < deadline) {
            // idleFor advances the looper clock by 100 ms each round, so messages posted with a
            // delay also run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            next = shadowOf(activity).nextStartedActivity
        }
        // This throws NullPointerException if no screen was started within 10 s.
        return next!!
    }

    @Test
    fun termsNotAcceptedOpensTerms() {
        assertEquals(SLTermsOfServiceActivity::class.java.name, route().component!!.className)
    }

    @Test
    fun onboardingNotShownFetchesTokensAndOpensOnboarding() {
        SessionStore.saveFlag("ACCEPTED_TERMS", true)
        assertEquals(OnBoardingActivity::class.java.name, route().component!!.className)
        // Routing past the terms stored a refresh token on the way.
        assertNotNull(SessionStore.Session.getRefreshToken())
    }

    @Test
    fun allShownOpensDashboard() {
        SessionStore.saveFlag("ACCEPTED_TERMS", true)
        SessionStore.saveFlag("OnBoardingShown", true)
        assertEquals(DashboardActivity::class.java.name, route().component!!.className)
    }
}

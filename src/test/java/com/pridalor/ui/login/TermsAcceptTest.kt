package com.pridalor.ui.login

import android.content.Intent
import android.os.Looper
import app.prefs.SessionStore
import backend.Backend
import com.pridalor.ui.login.onBoarding.OnBoardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Accepting the terms sends UpdateFirstRun, stores ACCEPTED_TERMS and opens onboarding. */
@RunWith(RobolectricTestRunner::class)
class TermsAcceptTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        // No tokens are fetched first. UpdateFirstRun is an open route, so it is served without an
        // access token.
        backend = Backend.start(java.net.URI(com.pridalor.BuildConfig.BASE_URL).port)
        SessionStore.prefs.edit().clear().commit()
    }

    @After
    fun stop() {
        backend.stop()
    }

    @Test
    fun acceptStoresTheFlagAndReachesTheServer() {
        val activity = Robolectric.buildActivity(SLTermsOfServiceActivity::class.java).setup().get()
        activity.binding.actionButton.performClick()
        val deadline = System.currentTimeMillis() + 10_000
        var next: Intent? = null
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            next = shadowOf(activity).nextStartedActivity
        }

        assertEquals(OnBoardingActivity::class.java.name, next!!.component!!.className)
        assertTrue(SessionStore.prefs.getBoolean("ACCEPTED_TERMS", false))
        // Backend keys the date by the uuid the request named, by header or body key, else under
        // "anonymous". This checks that it is under this device's uuid.
        assertNotNull(backend.downloadDates()[SessionStore.deviceUuid])
    }
}

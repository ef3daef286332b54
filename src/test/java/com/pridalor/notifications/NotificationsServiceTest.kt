package com.pridalor.notifications

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.prefs.SessionStore
import backend.Backend
import com.google.firebase.messaging.RemoteMessage
import com.pridalor.ui.dashboard.DashboardActivity
import com.pridalor.ui.dashboard.reports.edit.ReportEditActivity
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.runBlocking
import loginui.LoginViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** FCM: a message's notification opens its page on the dashboard; a new token is sent only once the terms are accepted. */
@RunWith(RobolectricTestRunner::class)
class NotificationsServiceTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.start(java.net.URI(com.pridalor.BuildConfig.BASE_URL).port)
        // Picasso takes its context from this provider, which the test runner doesn't start by
        // itself.
        Robolectric.setupContentProvider(PicassoProvider::class.java) // as the manifest does on a phone
        // Clears ACCEPTED_TERMS and the stored tokens, so each test starts from a fresh install.
        SessionStore.prefs.edit().clear().commit()
        // Runs after the clear, which would otherwise drop the new tokens.
        runBlocking { LoginViewModel.sendGetTokens {} }
    }

    @After
    fun stop() {
        backend.stop()
    }

    /** Runs the main looper (and the app's IO) until [done] holds or 10 s pass. */
    private fun idleUntil(done: () -> Boolean) {
        // A wall-clock deadline is used because the app's IO runs on real threads. Each round
        // advances the looper's clock 100 ms and gives those threads 20 ms of real time.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun tappedNotificationOpensTheReportToComplete() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val data = Bundle().apply { putString("pageName", "reportsToComplete"); putString("reportId", "1001") }
        // A data-only message: both pageName and reportId arrive as strings.
        Robolectric.setupService(NotificationsService::class.java).onMessageReceived(RemoteMessage(data))

        val posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("notification", posted.channelId)
        // The tap's broadcast goes to this app alone.
        assertEquals(RuntimeEnvironment.getApplication().packageName, shadowOf(posted.contentIntent).savedIntent.`package`)
        posted.contentIntent.send()
        var opened: Intent? = null
        idleUntil {
            // Drains the started activities in order, since the dashboard may start others before
            // the report page.
            generateSequence { shadowOf(dashboard).nextStartedActivity }.firstOrNull { it.component?.className == ReportEditActivity::class.java.name }?.let { opened = it }
            opened != null
        }
        // The message's "1001" string must come out as an int extra. The default of 0 means the
        // extra was missing.
        assertEquals(1001, opened!!.getIntExtra("reportId", 0))
    }

    @Test
    fun tokenIsSentOnlyAfterTheTerms() {
        val service = Robolectric.setupService(NotificationsService::class.java)
        service.onNewToken("early")
        // A check that nothing happened can't wait on a condition, so it waits a fixed time
        // instead.
        Thread.sleep(1500) // the time an upload would take, had it started
        // The server keeps FCM tokens by device UUID.
        assertNull(backend.fcmTokens()[SessionStore.deviceUuid])

        SessionStore.saveFlag("ACCEPTED_TERMS", true)
        service.onNewToken("abc")
        idleUntil { backend.fcmTokens()[SessionStore.deviceUuid] != null }
        assertEquals("abc", backend.fcmTokens()[SessionStore.deviceUuid])
    }
}

package com.pridalor

import android.app.NotificationManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SLApplicationTest {
    @Test
    fun startCreatesTheNotificationChannels() {
        // The runner creates this application and runs its onCreate before the test, so the
        // channels must already exist without any further call.
        val app = RuntimeEnvironment.getApplication() as SLApplication
        val manager = app.getSystemService(NotificationManager::class.java)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("zip_channel").importance)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("report_upload_channel").importance)
        val fcm = manager.getNotificationChannel("notification")
        assertEquals(app.getString(R.string.app_name), fcm.description)
        // With no sound, notifications on this channel are posted silently.
        assertNull(fcm.sound)
    }
}

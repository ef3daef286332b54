package com.pridalor.ui.settings

import android.os.Looper
import android.widget.CompoundButton
import androidx.fragment.app.FragmentContainerView
import app.prefs.SessionStore
import app.requests.RequestHelper.ResultState
import app.settings.SettingNavFragment
import backend.Backend
import com.pridalor.R
import kotlinx.coroutines.runBlocking
import loginui.LoginViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The settings screen's notifications switch: sent with UpdateNotificationStatus and kept in prefs. */
@RunWith(RobolectricTestRunner::class)
class SettingsNotificationsTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.start(java.net.URI(com.pridalor.BuildConfig.BASE_URL).port)
        // UpdateNotificationStatus is not an open route. Without an access token, Backend answers
        // it with 401.
        runBlocking { LoginViewModel.sendGetTokens {} }
    }

    @After
    fun stop() {
        backend.stop()
    }

    /** Flips the settings screen's notifications switch and waits for the update's result. */
    private fun flipNotifications(): Pair<SettingsMainFragment, CompoundButton> {
        val activity = Robolectric.buildActivity(SLSettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val navFragment = activity.supportFragmentManager.fragments.first { it is SettingNavFragment }
        // The main screen sits two levels down: the nav fragment's first child, then that child's
        // first child.
        val main = navFragment.childFragmentManager.fragments.first().childFragmentManager.fragments.first() as SettingsMainFragment

        val switch = main.binding.notificationsItem.findViewById<CompoundButton>(R.id.icon_label_trailing)
        switch.performClick()
        val deadline = System.currentTimeMillis() + 10_000
        // This stops once the status leaves IN_PROGRESS or after 10 s, whichever comes first.
        while (main.viewModel.statusFlow.value == ResultState.IN_PROGRESS && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return main to switch
    }

    @Test
    fun notificationsToggleReachesServerAndPrefs() {
        val (main, _) = flipNotifications()
        assertEquals(ResultState.SUCCESS, main.viewModel.statusFlow.value)
        // This holds only if the switch was off before the flip.
        assertTrue(SessionStore.prefs.getBoolean("NOTIFICATIONS_TOGGLE", false))
    }

    @Test
    fun aFailedUpdateTurnsTheSwitchBackAndKeepsThePref() {
        val before = SessionStore.prefs.getBoolean("NOTIFICATIONS_TOGGLE", false)
        // The server is stopped before the flip, so the update reaches nothing and must end in
        // FAIL.
        backend.stop()
        val (main, switch) = flipNotifications()
        assertEquals(ResultState.FAIL, main.viewModel.statusFlow.value)
        // The switch must be back where it was, not left in the flipped state.
        assertEquals(before, switch.isChecked)
        assertEquals(before, SessionStore.prefs.getBoolean("NOTIFICATIONS_TOGGLE", false))
    }
}

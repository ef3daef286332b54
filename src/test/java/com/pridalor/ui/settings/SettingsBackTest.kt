package com.pridalor.ui.settings

import android.os.Looper
import app.settings.SettingNavFragment
import androidx.navigation.fragment.NavHostFragment
import com.pridalor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Back from an inner settings screen returns to the main list; back from the main list closes settings. */
@RunWith(RobolectricTestRunner::class)
class SettingsBackTest {
    @Test
    fun backFromContactUsReturnsToTheListThenCloses() {
        val activity = Robolectric.buildActivity(SLSettingsActivity::class.java).setup().get()
        // A full second of idling also runs posts delayed up to then, so the nested nav host is in
        // place before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val navFragment = activity.supportFragmentManager.fragments.first { it is SettingNavFragment }
        val navController = (navFragment.childFragmentManager.fragments.first() as NavHostFragment).navController

        activity.findViewById<android.view.View>(R.id.settings_main_contact_container).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.settingsContactUsFragment, navController.currentDestination?.id)

        // The screen's own back button pops one destination, and the activity stays open.
        activity.onBackButtonClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.settingsMainFragment, navController.currentDestination?.id)
        assertFalse(activity.isFinishing)

        // System back from the main list must finish the activity rather than stay on it.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.isFinishing)
    }
}

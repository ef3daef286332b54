package com.pridalor.ui.dashboard

import android.Manifest
import loginui.LoginViewModel
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.chat.response.Update
import app.dashboard.home.UpdatesAdapter
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import backend.Backend
import com.pridalor.R
import com.pridalor.ui.dashboard.home.HomeFragment
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tokenrequest.TokenRequestApi

/** The dashboard shell and its home tab against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private lateinit var backend: Backend

    @Before
    fun start() = runBlocking {
        Robolectric.setupContentProvider(PicassoProvider::class.java) // as the manifest does on a phone
        backend = Backend.start(java.net.URI(com.pridalor.BuildConfig.BASE_URL).port)
        LoginViewModel.sendGetTokens {}
    }

    @After
    fun stop() = backend.stop()

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            // idleFor moves the looper clock on by 20 ms, so delayed posts run as well; idle()
            // alone runs only tasks already due.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) // home waits 500 ms before it fills
            Thread.sleep(20)
            check(System.currentTimeMillis() < end) { "timed out" }
        }
    }

    private fun dashboard() = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()

    /**
     * Assumes the visible tab is home; the cast fails if another fragment is last.
     */
    private fun home(activity: DashboardActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.dashboardHostFragment) as NavHostFragment)
            .childFragmentManager.fragments.last() as HomeFragment

    @Test
    fun eachTabNavigatesToItsScreen() {
        val activity = dashboard()
        val nav = activity.findNavController(R.id.dashboardHostFragment)
        with(activity.binding.dashboardMenu) {
            // Home is the first screen, so each click changes the destination, and the last click
            // returns home.
            listOf(
                menuEyeItem to R.id.dashboardStatusFragment,
                menuMessagesItem to R.id.dashboardMessagesFragment,
                menuReportsItem to R.id.dashboardReportsFragment,
                menuHomeItem to R.id.dashboardHomeFragment,
            ).forEach { (tab, destination) ->
                tab.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(destination, nav.currentDestination!!.id)
                assertEquals(tab, activity.lastSelectedTab)
            }
        }
    }

    @Test
    fun homeFillsFromTheBackend() {
        val activity = dashboard()
        val home = home(activity)
        // The stand-in holds reports 1001 and 1002 to complete, 1003 to fix, and two positive updates.
        waitFor { home.binding.reportsRecyclerView.adapter?.itemCount == 3 && home.binding.updatesViewPager.adapter?.itemCount == 2 }
        assertEquals("Reports to take care of (3)", home.binding.showOperationalTV.text.toString())
    }

    @Test
    fun theDeniedPermissionsPopupNamesTheDeniedOnes() {
        // Only the camera is denied, so the popup must name the camera alone.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        app.denyPermissions(Manifest.permission.CAMERA)
        val activity = dashboard()
        home(activity).binding.homeFragmentEnteringDrivingModeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        // The activity's result callback is called by hand, with each requested permission's
        // current grant state.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            request.requestedPermissions.map { activity.checkSelfPermission(it) }.toIntArray())
        shadowOf(Looper.getMainLooper()).idle()
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.general_popup_sub_text).text.toString()
        assertEquals(activity.getString(R.string.dashbaord_camera_permissions_error_dialog_sub_text, "camera"), text)
    }

    @Test
    fun tabsStillNavigateWhenTheDashboardIsRecreatedAfterDriving() {
        // All four permissions are granted, so the driving button gets past the permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        home(controller.get()).binding.homeFragmentEnteringDrivingModeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dashboard is recreated after leaving for driving, and its tabs must still navigate.
        val activity = controller.recreate().get()
        activity.binding.dashboardMenu.menuEyeItem.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.dashboardStatusFragment, activity.findNavController(R.id.dashboardHostFragment).currentDestination!!.id)
    }

    @Test
    fun aRefreshAfterAFailedLoadShowsTheUpdatesList() {
        // With the backend down, the first load fails and home shows its no-updates text.
        backend.stop()
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val home = home(controller.get())
        waitFor { home.binding.noUpdatesTV.visibility == View.VISIBLE }
        // The same port again, since the app's base URL is fixed.
        backend = Backend.start(java.net.URI(com.pridalor.BuildConfig.BASE_URL).port)
        // The test relies on resume loading again.
        controller.pause().resume()
        waitFor { home.binding.updatesViewPager.adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, home.binding.positiveUpdatesRV.visibility)
    }

    @Test
    fun aRecycledUpdateRowKeepsNeitherTheNewMarkNorTheClick() {
        val home = home(dashboard())
        // The row is bound first to the item with the mark and the click, then to the one without.
        // The second bind must clear both.
        val adapter = UpdatesAdapter(arrayListOf(
            Update("Read on", "2026-01-01T10:00:00", null, true, false, "New", 0, true),
            Update(null, "2026-01-01T10:00:00", null, false, false, "Old", 0, false)), home.ReadMoreClickListener())
        // A FrameLayout parent gives the row layout params when it is inflated.
        val row = adapter.onCreateViewHolder(android.widget.FrameLayout(home.requireContext()), 0) as UpdatesAdapter.UpdateViewHolder
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        assertFalse(row.binding.newView.visibility == View.VISIBLE)
        assertFalse(row.binding.root.hasOnClickListeners())
    }
}

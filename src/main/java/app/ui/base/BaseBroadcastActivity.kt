package app.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.deeplink.DeepLinkData
import app.navigation.openDeepLink
import app.prefs.SerializableExtras
import app.ui.dialog.GeneralPopupDialog
import com.pridalor.R
import com.pridalor.ui.dashboard.DashboardActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Add this Activity so will register broadcast receiver that can handle some logic in the app
 * go to dashboard - will open the dashboard screen and move the user from any flow to the dashboard screen
 * notifications - when we receive a notification and press on it will open the screen that match the notification data
 * phone call active - when the user is in a phone call a popup is shown on the dashboard
 * */
open class BaseBroadcastActivity : AppCompatActivity() {

  companion object {
    /**
     * Finishes any activity that is not the dashboard and returns false,
     * otherwise waits on the dashboard (optionally showing the loader) and returns true.
     */
    suspend fun waitForDashboard(activity: BaseBroadcastActivity, addLoader: Boolean): Boolean {
      // Any activity other than the dashboard finishes itself after 300 ms and reports false, so
      // callers stop there.
      if (activity !is DashboardActivity) {
        delay(300L)
        activity.finish()
        return false
      }
      // On the dashboard the loader, when requested, stays visible for the 300 ms wait and is then
      // hidden.
      if (addLoader) {
        activity.binding.loader.visibility = View.VISIBLE
      }
      delay(300L)
      if (addLoader) {
        activity.binding.loader.visibility = View.GONE
      }
      return true
    }
  }

  private var goToDashBoardReceiver: GoToDashBoardReceiver? = null
  private var notificationsReceiver: NotificationsReceiver? = null
  private var phoneCallReceiver: PhoneCallActiveReceiver? = null

  /**
   * Every activity extending this class registers all three receivers, so one broadcast reaches
   * each live instance: non-dashboard ones close and the dashboard handles it.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    if(goToDashBoardReceiver == null) {
      goToDashBoardReceiver = GoToDashBoardReceiver()
    }
    if(notificationsReceiver == null) {
      notificationsReceiver = NotificationsReceiver()
    }
    if(phoneCallReceiver == null) {
      phoneCallReceiver = PhoneCallActiveReceiver()
    }
    val phoneFilter = IntentFilter()
    phoneFilter.addAction("BROADCAST_CALL_ACTIVE")
    // Receivers are not exported, so only broadcasts sent from inside the app reach them.
    ContextCompat.registerReceiver(this, phoneCallReceiver!!, phoneFilter, ContextCompat.RECEIVER_NOT_EXPORTED)

    val filter = IntentFilter()
    filter.addAction("goToDashBoard")
    ContextCompat.registerReceiver(this, goToDashBoardReceiver!!, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

    val notificationFilter = IntentFilter()
    notificationFilter.addAction("OpenNotification")
    ContextCompat.registerReceiver(this, notificationsReceiver!!, notificationFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
  }

  /**
   * Each receiver is unregistered and cleared once, so the null checks in onCreate create fresh
   * instances on the next onCreate.
   */
  override fun onDestroy() {
    super.onDestroy()
    goToDashBoardReceiver?.let {
      unregisterReceiver(it)
      goToDashBoardReceiver = null
    }
    notificationsReceiver?.let {
      unregisterReceiver(it)
      notificationsReceiver = null
    }
    phoneCallReceiver?.let {
      unregisterReceiver(it)
      phoneCallReceiver = null
    }
  }

  inner class GoToDashBoardReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      val deepLink = intent?.let { SerializableExtras.getBroadcastNotificationData(it) as DeepLinkData? }
      lifecycleScope.launch {
        if (!waitForDashboard(this@BaseBroadcastActivity, true)) return@launch
        // The cast holds because waitForDashboard returned true only for a DashboardActivity.
        if (deepLink != null) (this@BaseBroadcastActivity as DashboardActivity).openDeepLink(deepLink)
      }
    }
  }

  inner class NotificationsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      lifecycleScope.launch {
        val deepLink = intent?.let { SerializableExtras.getBroadcastNotificationData(it) as DeepLinkData? }
        if (!waitForDashboard(this@BaseBroadcastActivity, true)) return@launch
        if (deepLink != null) (this@BaseBroadcastActivity as DashboardActivity).openDeepLink(deepLink)
      }
    }
  }

  inner class PhoneCallActiveReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      lifecycleScope.launch {
        if (!waitForDashboard(this@BaseBroadcastActivity, false)) return@launch
        // The extra 500 ms lets the other activities finish before the popup is shown on the
        // dashboard.
        delay(500L)
        GeneralPopupDialog(getString(R.string.phone_call_popup_title), null, null,
                null, null, null, getString(R.string.phone_call_popup_text)
        ).show((this@BaseBroadcastActivity as DashboardActivity).supportFragmentManager, "PhoneCallActiveReceiver")
      }
    }
  }
}

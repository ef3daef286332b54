package app.deeplink

import android.app.ActivityManager
import android.content.Context
import android.content.Intent

/**
 * Hands a notification's deep link to the screens already open ("OpenNotification", which the
 * dashboard turns into the page). On a cold start nothing is open under the launcher, so nothing
 * is sent: a screen receiving it would close, and the link stays in appCache.root.
 */
class DeepLinkBroadcaster(private val context: Context) {

    fun sendDeepLinkData(deepLinkData: DeepLinkData) {
        val tasks = context.getSystemService(ActivityManager::class.java).appTasks
        // Returns when every task has its base activity on top, and also when the task list is
        // empty, since none() is then true.
        if (tasks.none { it.taskInfo.baseActivity != it.taskInfo.topActivity }) return
        val intent = Intent("OpenNotification")
        // Limits delivery to receivers in this app's package.
        intent.setPackage(context.packageName)
        intent.putExtra("BroadCastNotificationData", deepLinkData)
        context.sendBroadcast(intent)
    }
}

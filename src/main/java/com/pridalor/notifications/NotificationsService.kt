/*
 * Handles Firebase Cloud Messaging callbacks: shows a notification for each incoming message and
 * keeps the device's push token up to date. Messages with data, or any message while the
 * NOTIFICATIONS_TOGGLE preference is off, become a notification whose tap sends an in-app
 * "OpenNotification" broadcast carrying the page, report id and site URL. Otherwise the tap opens
 * LoginActivity. New tokens are always stored locally, but are sent to the server only after the
 * terms are accepted and an access token exists.
 */
package com.pridalor.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pridalor.R
import com.pridalor.elroDor.ElroDor
import com.pridalor.ui.login.LoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.deeplink.DeepLinkData
import app.prefs.SessionStore
import app.notifications.sendUpdateFirebaseToken

class NotificationsService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // Keys missing from the data payload become null fields rather than failing.
        val notification = DeepLinkData(
            data.getOrDefault("pageName", null),
            data.getOrDefault("reportId", null),
            data.getOrDefault("webSiteUrl", null)
        )

        val notificationTitle: String? = remoteMessage.notification?.title
        val messageBody: String? = remoteMessage.notification?.body

        // Either condition picks the deep-link path; the login path is taken only for a message
        // without data while the toggle is on.
        if (remoteMessage.data.isNotEmpty() || !SessionStore.prefs.getBoolean("NOTIFICATIONS_TOGGLE", false)) {

            val notificationsManager = ContextCompat.getSystemService(applicationContext, NotificationManager::class.java) as NotificationManager

            ElroDor.Logger.log("FCMNotificationsService", getString(R.string.notification_with_data_shake_log, notification.pageName ?: "null", notification.reportId ?: "null", notification.webSiteUrl ?: "null"),
                ElroDor.LogType.Notification)

            val context = applicationContext
            val broadcastIntent = Intent()
            broadcastIntent.action = "OpenNotification"
            // Restricting the broadcast to this package means only this app's receivers get the
            // "OpenNotification" action.
            broadcastIntent.setPackage(packageName)
            broadcastIntent.putExtra("BroadCastNotificationData", notification)
            // From Android 12 on, every PendingIntent must declare mutability, so immutable is
            // added there.
            val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras with the latest message's data.
            val broadcastPendingIntent = PendingIntent.getBroadcast(context, 0, broadcastIntent, flag)
            val builder = NotificationCompat.Builder(context, "notification").apply {
                setSmallIcon(R.mipmap.ic_launcher)
                setContentTitle(notificationTitle)
                setContentText(messageBody)
                setContentIntent(broadcastPendingIntent)
                setPriority(NotificationCompat.PRIORITY_MAX)
                setAutoCancel(true)
                setLights(Color.MAGENTA, 100, 100)
                setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
            }
            // Notification id 0 is shared by both paths, so each new message replaces the one
            // already shown.
            notificationsManager.notify(0, builder.build())

        } else {
            val notificationsManager = ContextCompat.getSystemService(applicationContext, NotificationManager::class.java) as NotificationManager
            val context = applicationContext
            val loginIntent = Intent(context, LoginActivity::class.java)
            val loginPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Here the login PendingIntent is declared mutable, unlike the immutable broadcast
                // one.
                PendingIntent.getActivity(context, 0, loginIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                PendingIntent.getActivity(context, 0, loginIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            }

            val builder = NotificationCompat.Builder(context, "notification").apply {
                setSmallIcon(R.mipmap.ic_launcher)
                setContentTitle(notificationTitle)
                setContentText(messageBody)
                setContentIntent(loginPendingIntent)
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setAutoCancel(true)
                setLights(Color.MAGENTA, 1000, 1000)
                setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
            }
            notificationsManager.notify(0, builder.build())
            ElroDor.Logger.log("FCMNotificationsService", getString(R.string.notification_shake_log, notificationTitle),
                ElroDor.LogType.Notification)
        }

    }

    override fun onNewToken(token: String) {
        // The token is stored even when it is not sent, so it is still on hand later.
        SessionStore.saveFCMTokenToSettings(applicationContext, token)
        if (!SessionStore.prefs.getBoolean("ACCEPTED_TERMS", false)) {
            return
        }

        val accessToken = SessionStore.getAccessToken()
        // Without a session the server call cannot be authenticated, so nothing is sent.
        if (accessToken.isNullOrEmpty()) return
        // Send the new token to the server in the background
        CoroutineScope(Dispatchers.IO).launch {
            sendUpdateFirebaseToken(token)
        }
    }

}

/*
 * Sets up process-wide state at app start: notification channels, ElroDor, Firebase messaging, and
 * a zip job for each stored report folder. The companion fields hold the application context, file
 * helpers, a cache and a lazily built deep-link broadcaster, so onCreate must set appContext
 * before anything reads them. In debug mode the class also watches the accelerometer and opens
 * ElroDorActivity on a strong shake. It then waits for a local "LogActivityClosed" broadcast
 * before it may open the screen again. It also supplies the CameraX and WorkManager configurations
 * the system asks for.
 */
package com.pridalor

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import android.webkit.WebView
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.pridalor.elroDor.ElroDor
import com.pridalor.elroDor.ElroDorActivity
import common.AppUncaughtExceptionHandler
import bindings.ImageCardBinding
import videorecording.ReportArchiver
import app.prefs.SessionStore
import app.cache.AppCache
import app.deeplink.DeepLinkBroadcaster
import app.http.ServiceState
import util.FileUtils
import java.io.File
import java.util.ArrayList
import java.util.Locale
import kotlin.math.sqrt

open class SLApplication : Application(), SensorEventListener, CameraXConfig.Provider, Configuration.Provider {

    companion object {
        lateinit var appContext: Context
        lateinit var fileUtils: FileUtils
        /**
         * onCreate reads this holder's current value as a ServiceState to flush any pending upload
         * tracking.
         */
        val uploadSessionHolder = ImageCardBinding()
        val appCache = AppCache()
        /**
         * Built on first access, so it must not be touched before onCreate assigns appContext, or
         * the lateinit read throws.
         */
        val deepLinkBroadcaster by lazy { DeepLinkBroadcaster(appContext) }

        // Build variant flags derived from the build type and the frontend URL
        private val isDebugBuild = "release".lowercase(Locale.US).contains("debug")
        private val isStagingBuild = "https://frontend.app.example/".lowercase(Locale.US).contains("softstage") || "release".lowercase(Locale.US).contains("softstage")
        private val isQaBuild = "https://frontend.app.example/".lowercase(Locale.US).contains("qa-frontend") || "release".lowercase(Locale.US).contains("qafrontend")

        /**
         * Gates shake detection, WebView remote debugging and the uncaught exception handler; the
         * QA flag takes no part in it.
         */
        val debugMode: Boolean = isDebugBuild || isOfflineBuild() || isStagingBuild
        val developerEmails = arrayOf("dev.user@company.example")

        fun isOfflineBuild(): Boolean = "release".lowercase(Locale.US).contains("offline")
    }

    // WorkManager starts on first use with this configuration (the zip and upload workers).
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    /**
     * Only error-level CameraX logs are printed; everything else uses the default Camera2 setup.
     */
    override fun getCameraXConfig(): CameraXConfig {
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
            .setMinimumLoggingLevel(Log.ERROR)
            .build()
    }

    /**
     * Both readings start at standard gravity, so the first event adds only its difference from
     * resting gravity to the filter.
     */
    private var previousGravity = SensorManager.GRAVITY_EARTH
    private var currentGravity = SensorManager.GRAVITY_EARTH
    private var filteredAcceleration = 0f
    /**
     * While true, accelerometer events are ignored, so one shake opens the log screen only once
     * until ShakeResetReceiver clears it.
     */
    private var shakeTriggered = false

    /**
     * Inner class, so it writes the enclosing application's shakeTriggered field directly.
     */
    inner class ShakeResetReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            shakeTriggered = false
        }
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext

        // The zip and report upload channels must exist before workers post notifications on them.
        val notificationChannel = NotificationChannel(
            "zip_channel",
            "file_zip_channel",
            NotificationManager.IMPORTANCE_HIGH
        )
        getSystemService(NotificationManager::class.java).createNotificationChannel(notificationChannel)
        getSystemService(NotificationManager::class.java).createNotificationChannel(NotificationChannel("report_upload_channel", "file_report_upload_channel", NotificationManager.IMPORTANCE_HIGH))

        if (debugMode) {
            // Shaking the device opens the shake log screen
            val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)

            // Shake detection is re-armed once the log screen is closed
            val shakeResetReceiver = ShakeResetReceiver()
            // This receiver is registered for the process's whole life and never unregistered.
            LocalBroadcastManager.getInstance(applicationContext).registerReceiver(shakeResetReceiver, IntentFilter("LogActivityClosed"))

            WebView.setWebContentsDebuggingEnabled(true)
        }

        fileUtils = FileUtils(appContext)
        ElroDor.init(applicationContext)
        ElroDor.initGaLog()

        // Zip the recordings of every stored report folder
        val recordFolders = File(ReportArchiver.reportsDirectory).listFiles()
        if (recordFolders != null) {
            for (recordFolder in recordFolders) {
                val recordFiles = ArrayList<File>()
                // The same three file names are passed for every folder; their existence is not
                // checked here.
                recordFiles.add(File(recordFolder, "sl_1.mp4"))
                recordFiles.add(File(recordFolder, "sl_2.mp4"))
                recordFiles.add(File(recordFolder, "sl_voice.wav"))
                ReportArchiver.ReportWorkEnqueuer.enqueueReportZip(recordFolder.absolutePath, recordFiles)
            }
        }

        // Must run before FirebaseMessaging.getInstance below, which needs an initialized default
        // app.
        FirebaseApp.initializeApp(appContext)

        // NotificationsService builds its notifications on this "notification" channel id.
        val fcmChannel = NotificationChannel("notification", "PRIDALOR_FCM_NOTIFICATION_ChANEL", NotificationManager.IMPORTANCE_HIGH)
        fcmChannel.description = appContext.getString(R.string.app_name)
        fcmChannel.setShowBadge(true)
        fcmChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        // On channel-based Android versions this channel setting decides the sound, overriding the
        // builder's DEFAULT_SOUND.
        fcmChannel.setSound(null, null)
        (appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(fcmChannel)

        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // A failed token fetch is ignored; onNewToken in NotificationsService stores later
                // tokens.
                SessionStore.Session.saveFcmToken(appContext, task.result)
            }
        }

        ElroDor.Logger.log(
            "ShakeLogger",
            "\n<- - - - - APP STARTED - - - - ->\nUUID: " + SessionStore.Session.getDeviceUuid() + "\nUSER ID:" + SessionStore.Session.getDeviceUserId(),
            ElroDor.LogType.Analytic
        )

        if (debugMode) {
            Thread.setDefaultUncaughtExceptionHandler(AppUncaughtExceptionHandler(this))
        }
        // Any failure here, including a ClassCastException when current is not a ServiceState, is
        // swallowed so startup continues.
        try {
            val uploadSession = uploadSessionHolder.current as ServiceState?
            uploadSession?.uploadTracker?.flush()
        } catch (e: Exception) {
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER && !shakeTriggered) {
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]

            previousGravity = currentGravity
            currentGravity = sqrt(x * x + y * y + z * z)

            // Low-pass filter: each event keeps 90% of the old value and adds the change in
            // magnitude. For example, from rest (0) a jump from 9.81 to 25 gives 15.19, which
            // passes the threshold.
            filteredAcceleration = filteredAcceleration * 0.9f + (currentGravity - previousGravity)

            if (filteredAcceleration > 12) {
                shakeTriggered = true
                // NEW_TASK is required because the activity is started from the application
                // context, not from an activity.
                val intent = Intent(applicationContext, ElroDorActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}

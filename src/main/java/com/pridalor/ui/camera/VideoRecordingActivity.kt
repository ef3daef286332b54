/*
 * A full-screen recording screen that hosts the camera fragment and feeds location fixes, voice
 * commands and external volume-key presses into the shared VideoRecordingViewModel. onCreate
 * inflates the layout, keeps the screen on, creates the fused location client and, when voice
 * activation is enabled, unpacks a speech model on a background executor and starts a
 * SpeechService that calls back into this class's RecognitionListener methods. onResume registers
 * a fresh location callback, launches the request and fallback jobs, and posts the camera fragment
 * after 500 ms. onPause unregisters the fused callback and both provider listeners and cancels
 * that pending post, while onDestroy stops the recognizer.
 */
package com.pridalor.ui.camera

import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import videorecording.GpsLocationListener
import videorecording.LocationProviderFallbackJob
import videorecording.NetworkLocationListener
import videorecording.RequestLocationUpdatesJob
import videorecording.VideoRecordingViewModel
import app.prefs.SessionStore
import app.basemenu.OrientationSensorActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.pridalor.R
import kotlinx.coroutines.launch
import org.vosk.LibVosk
import org.vosk.LogLevel
import org.vosk.Recognizer
import org.vosk.android.RecognitionListener
import org.vosk.android.SpeechService
import org.vosk.android.StorageService
import t.VideoRecordingActivityBinding
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class VideoRecordingActivity : OrientationSensorActivity(), RecognitionListener {

    /**
     * Enabled from construction and registered in onCreate; on API 29 it finishes with the
     * shared-element transition, otherwise plainly, and in both cases the slide-down exit
     * animation follows.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) ActivityCompat.finishAfterTransition(this@VideoRecordingActivity) else finish()
            overridePendingTransition(R.anim.stay_anim, R.anim.slide_down_camera)
        }
    }
    private lateinit var binding: VideoRecordingActivityBinding
    val viewModel: VideoRecordingViewModel by viewModels()
    /**
     * Stays null unless voice activation is on and the model unpacks, so every use goes through a
     * null-safe call.
     */
    var recorder: SpeechService? = null
    var locationClient: FusedLocationProviderClient? = null
    /**
     * Replaced with a new instance on each resume; onPause unregisters whichever instance is
     * current.
     */
    var locationCallback: LocationUpdateCallback? = null
    var gpsListener: GpsLocationListener? = null
    var networkListener: NetworkLocationListener? = null
    var locationManager: LocationManager? = null
    /**
     * Kept as one Runnable so that removeCallbacks in onPause cancels the exact object posted in
     * onResume; false means the fragment is not created in restart mode.
     */
    private val startCameraFragment = Runnable { startActivityCameraFragment(false) }

    // Funkcja ustawiająca tryb immersyjny (pełny ekran)
    private fun configureSystemBars() {
        // With the decor no longer fitting system windows, content is laid out behind the status
        // and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(
            window,
            false
        )  // Umożliwia pełny ekran, bez okien systemowych

        val controller = WindowCompat.getInsetsController(window, window.decorView)

        // Hidden bars reappear briefly on a swipe and then hide again, instead of staying visible.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Ukrywanie pasków systemowych (navigation i status bar)
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }

    override fun onTimeout() {}

    /**
     * Only volume-up presses from an external device, with the Bluetooth toggle on, are consumed
     * and turned into a view-model action; returning true also stops the system volume change.
     * Every other key, action or device falls through to the default handling.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean =
        when (event.keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                // Reacting to ACTION_DOWN alone means one press produces one action rather than a
                // second one on key release.
                if (event.action == KeyEvent.ACTION_DOWN && event.device.isExternal) {
                    if (SessionStore.prefs.getBoolean("BLUETOOTH_DEVICE_TOGGLE", false)) {
                        viewModel.volumeKeyAction.value = VideoRecordingViewModel.VolumeKeyAction.VOLUME_UP_CLICKED
                        true
                    } else super.dispatchKeyEvent(event)
                } else super.dispatchKeyEvent(event)
            }

            else -> super.dispatchKeyEvent(event)
        }

    override fun onFinalResult(hypothesis: String) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            VideoRecordingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager

        // High accuracy at a 5 s interval, with the minimum interval also 5 s, so fixes never
        // arrive faster than every 5 seconds.
        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            5000L
        )
            .setMinUpdateIntervalMillis(5000L)
            .build()
        val builderRequest =
            LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val task = LocationServices.getSettingsClient(this).checkLocationSettings(builderRequest.build())
        task.addOnSuccessListener { }
        task.addOnFailureListener { }
        // Cleared again in onDestroy.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        locationClient = LocationServices.getFusedLocationProviderClient(this)

        // Voice control defaults to off when the preference is missing.
        if (SessionStore.prefs.getBoolean("VOICE_ACTIVATION_TOGGLE", false)) {
            try {
                LibVosk.vosk_set_log_level(LogLevel.INFO.value)
                val executor: Executor = Executors.newSingleThreadExecutor()
                val handler = Handler(Looper.getMainLooper())
                // Model is prepared on a background thread; callbacks are delivered through the main handler
                executor.execute {
                    // Unpacks the "model-en-us" asset into the "model" storage folder; on success
                    // the recognizer and the service both use a 16000 Hz sample rate, and
                    // listening starts with this activity as the listener, so recognized text
                    // arrives in onResult.
                    StorageService.unpack(
                        this,
                        "model-en-us",
                        "model",
                        { model -> recorder = SpeechService(Recognizer(model, 16000f), 16000f).also { it.startListening(this) } },
                        { }
                    )
                }
            } catch (e: Throwable) {
            }
        }
        configureSystemBars()
        // Bound to this activity's lifecycle, the callback is active only while the activity is
        // started and is removed when it is destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            backCallback
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        recorder?.let {
            // The recognizer thread is stopped before the recorder it reads is released.
            it.stop()
            it.shutdown()
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        // Each removal is skipped when its listener was never created.
        locationCallback?.let { locationClient?.removeLocationUpdates(it) }
        gpsListener?.let { locationManager?.removeUpdates(it) }
        networkListener?.let { locationManager?.removeUpdates(it) }
        // If the activity pauses within 500 ms of resuming, the fragment replacement is cancelled
        // so no transaction is committed while paused.
        binding.root.removeCallbacks(startCameraFragment)
    }

    override fun onResume() {
        super.onResume()
        if (locationClient != null) {
            val locationRequest = LocationRequest.Builder(
                Priority.PRIORITY_HIGH_ACCURACY,
                5000L
            )
                .setMinUpdateIntervalMillis(5000L)
                .build()

            // The previous callback is removed before being replaced so the old instance stops
            // receiving fixes.
            locationCallback?.let { locationClient?.removeLocationUpdates(it) }
            locationCallback =
                LocationUpdateCallback()

            val manager = getSystemService(LOCATION_SERVICE) as LocationManager

            // Any exception from the provider check is treated as the provider being disabled.
            val isGpsEnabled = try {
                manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (e: Exception) {
                false
            }
            val isNetworkEnabled = try {
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            } catch (e: Exception) {
                false
            }

            // Updates are requested only when GPS or network is enabled, while the fallback job
            // runs on every resume; both jobs are cancelled with the lifecycle scope.
            if (isGpsEnabled || isNetworkEnabled)
                lifecycleScope.launch { RequestLocationUpdatesJob(this@VideoRecordingActivity, locationRequest)() }
            lifecycleScope.launch { LocationProviderFallbackJob(this@VideoRecordingActivity)() }
        }
        // Each resume schedules a fresh replacement of the camera fragment.
        binding.root.postDelayed(startCameraFragment, 500)
    }

    override fun onPartialResult(hypothesis: String) {
    }

    /**
     * A command needs both words, matched case-insensitively, with the first "start" or "stop"
     * before the first "event". For example, "start the event" gives START, while "event start"
     * does not (6 > 0). The two checks are independent, so "start stop event" sets START and then
     * STOP.
     */
    override fun onResult(hypothesis: String) {
        if (hypothesis.contains("start", true) && hypothesis.contains(
                "event",
                true
            ) && hypothesis.indexOf(
                "start", ignoreCase = true
            ) < hypothesis.indexOf("event", ignoreCase = true)
        ) {
            viewModel.recordingCommand.value = VideoRecordingViewModel.RecordingCommand.START
        }
        if (hypothesis.contains("stop", true) && hypothesis.contains(
                "event",
                true
            ) && hypothesis.indexOf(
                "stop", ignoreCase = true
            ) < hypothesis.indexOf("event", ignoreCase = true)
        ) {
            viewModel.recordingCommand.value = VideoRecordingViewModel.RecordingCommand.STOP
        }
    }

    override fun onError(e: Exception) {}

    inner class LocationUpdateCallback : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            // Each non-null fix in the batch is written in order, so the view model ends up
            // holding the last one.
            for (currentLocation in locationResult.locations) {
                currentLocation?.let {
                    viewModel.networkLocationData.value = it
                }
            }
        }
    }

    private fun startActivityCameraFragment(shouldRestartFragment: Boolean) {
        supportFragmentManager.commit {
            // Replacing swaps out whatever fragment currently occupies rootViews, under the tag
            // "CameraFragment".
            replace(
                R.id.rootViews,
                VideoRecordingFragment.newInstance(shouldRestartFragment),
                "CameraFragment"
            )
        }
    }
}

/*
 * Holds recording state for the camera fragment and activity across configuration changes. This
 * covers the capture use case and active Recording, the countdown timers, the audio recorder,
 * recorded URIs, and location data from both fused and platform providers. UI signals travel
 * through MutableLiveData fields observed elsewhere, such as recordingCommand and the GPS and
 * network location streams. resetRecording tears down the timers, audio and session, then swaps in
 * new timeoutElapsed and recordingCompleted instances. Observers must therefore attach to the new
 * objects after each reset, because the old ones are no longer updated.
 */
package videorecording

import android.annotation.SuppressLint
import android.app.Application
import android.location.Location
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import camera.CameraCapability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.pridalor.R
import com.pridalor.SLApplication
import com.pridalor.ui.camera.VideoRecordingActivity
import com.pridalor.ui.camera.VideoRecordingFragment
import com.pridalor.ui.camera.VideoRecordingFragment.RecordingState
import util.AudioRecorder
import java.util.LinkedList

class VideoRecordingViewModel(application: Application) : AndroidViewModel(application)  {

    enum class VolumeKeyAction {
        VOLUME_UP_CLICKED
    }

    enum class RecordingCommand {
        START,
        STOP
    }

    /**
     * VideoRecordingObserver checks this value to decide whether START or STOP toggles recording.
     */
    var recordingState = RecordingState.USER_NOT_RECORDING

    var firstRun = true
    val app = (application as SLApplication)
    val recordedUris = LinkedList<Uri>()

    val cameraCapabilities: ArrayList<CameraCapability> = arrayListOf()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var videoCapture: VideoCapture<Recorder>
    var currentOutputPath: String? = null
    var audioRecorder: AudioRecorder? = null

    var isRecording = false
    var audioCountDown: VideoRecordingFragment.AudioCountDown? = null
    var timeoutCountDown: VideoRecordingFragment.TimeoutCountDown? = null

    var finishCountDown: VideoRecordingFragment.FinishRecordingCountDown? = null
    var recordingSession: Recording? = null
    var startTime: Long? = null

    /**
     * maxCountdownSeconds is a fixed 15; countdownSeconds holds the running value.
     */
    val maxCountdownSeconds = 15
    var countdownSeconds = 0
    val countdownSecondsData = MutableLiveData<Int>()
    var audioRemainingMs = 0L

    // Volume buttons
    val volumeKeyAction = MutableLiveData<VolumeKeyAction>()
    val recordingCommand = MutableLiveData<RecordingCommand>()

    // Location
    var gpsLocation: Location? = null
    var networkLocation: Location? = null
    var locationClient: FusedLocationProviderClient? = null
    var lastLocation: Location? = null
    var locationCapturing = false
    val gpsLocationData = MutableLiveData<Location>()
    val networkLocationData = MutableLiveData<Location>()

    var paused = false

    /**
     * Splits whole seconds into minutes and seconds, each zero-padded to two digits. For example,
     * 75 gives "01" and "15". Minutes never wrap, so 6000 gives "100" and "00".
     */
    fun formatCounter(seconds: Int): String {
        val secondsPart = seconds % 60
        val minutes = seconds / 60
        val formattedSeconds = String.format("%02d", secondsPart)
        val formattedMinutes = String.format("%02d", minutes)
        return app.getString(
            R.string.camera_ui_recording_timer_text, formattedMinutes, formattedSeconds)
    }

    var videoFileIndex = 0
    /** Set when the 20 s wait between reports ends. */
    var timeoutElapsed = MutableLiveData<Boolean>()
    /** Set when the report's video is finalized; the fragment then saves the report. */
    var recordingCompleted = MutableLiveData<Boolean>()
    var currentLocation: Location? = null
    var lastKnownLocation: Location? = null

    /**
     * Asynchronous: lastKnownLocation is set only when the task succeeds, possibly to null. The
     * listener is tied to the activity and dropped when it stops, and nothing happens when
     * locationClient is null.
     */
    @SuppressLint("MissingPermission")
    fun fetchLastLocation(activity: VideoRecordingActivity) {
        locationClient?.lastLocation?.addOnSuccessListener(activity) { lastKnownLocation = it }
    }

    @SuppressLint("MissingPermission")
    fun fetchCurrentLocation(activity: VideoRecordingActivity) {
        // Requests a fresh high-accuracy fix with no cancellation token; the result lands in
        // currentLocation later, only on success.
        locationClient?.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
            ?.addOnSuccessListener(activity) { currentLocation = it }
    }

    /** Stops the timers, the voice track and the video of a report in progress. */
    fun resetRecording() {
        finishCountDown?.cancel()
        finishCountDown = null
        timeoutCountDown?.cancel()
        timeoutCountDown = null
        audioCountDown?.cancel()
        audioCountDown = null
        audioRecorder?.release()
        audioRecorder = null
        // Closing the Recording stops it if it is still active, and the fields are cleared so a
        // second reset does nothing.
        recordingSession?.close()
        recordingSession = null
        isRecording = false
        // Fresh signals, so the next fragment's observers do not replay the last report's ones.
        timeoutElapsed = MutableLiveData()
        recordingCompleted = MutableLiveData()
    }
}

package videorecording

import android.app.Application
import android.location.Location
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.pridalor.R
import com.pridalor.SLApplication
import com.pridalor.ui.camera.VideoRecordingFragment
import com.pridalor.ui.camera.VideoRecordingFragment.RecordingState
import f0.g0_2
import f0.m0_2
import f0.z_2
import app.prefs.f_2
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
     * Checked by VideoRecordingObserver to ignore redundant START and STOP commands.
     */
    var recordingState = RecordingState.USER_NOT_RECORDING

    var firstRun = true
    val app = (application as SLApplication)
    val recordedUris = LinkedList<Uri>()

    val pendingItems: ArrayList<Any> = arrayListOf()
    lateinit var uploadTasks: m0_2<z_2>
    var currentOutputPath: String? = null
    var captureJob: f_2? = null

    var flashOn = false
    var flashListener: VideoRecordingFragment.AudioCountDown? = null
    var focusListener: VideoRecordingFragment.TimeoutCountDown? = null

    var captureCallback: VideoRecordingFragment.FinishRecordingCountDown? = null
    var recordingSession: g0_2? = null
    var startTime: Long? = null

    /**
     * countdownSeconds is a fixed 15; countdown holds the running value.
     */
    val countdownSeconds = 15
    var countdown = 0
    val timerSeconds = MutableLiveData<Int>()
    var elapsedSeconds = 0

    // Volume buttons
    val volumeKeyEvents = MutableLiveData<VolumeKeyAction>()
    val recordingCommands = MutableLiveData<RecordingCommand>()

    // Location
    var gpsLocation: Location? = null
    /**
     * Written by GpsLocationListener, even though the name says network.
     */
    var networkLocation: Location? = null
    var locationClient: FusedLocationProviderClient? = null
    var lastLocation: Location? = null
    var locationCapturing = false
    val gpsLocationData = MutableLiveData<Location>()
    /**
     * LocationProviderFallbackJob registers the fallback listeners only while this holds no value.
     */
    val networkLocationData = MutableLiveData<Location>()

    var paused = false

    /**
     * Example: 125 seconds gives minutes 02 and seconds 05. Minutes are not capped at 59, so 6000
     * seconds gives 100.
     */
    fun formatElapsedTime(seconds: Int): String {
        val secondsPart = seconds % 60
        val minutes = seconds / 60
        val formattedSeconds = String.format("%02d", secondsPart)
        val formattedMinutes = String.format("%02d", minutes)
        return app.getString(
            R.string.camera_ui_recording_timer_text, formattedMinutes, formattedSeconds)
    }
}

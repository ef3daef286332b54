/*
 * Drives a camera screen that records a fixed-length video and a separate audio track, then saves
 * them with location metadata into a report folder. The screen moves between four RecordingState
 * values kept in the activity-scoped view model: timeout (record button disabled), start, user
 * recording and finished. TimeoutCountDown and FinishRecordingCountDown move it from timeout to
 * start and from recording to finished. A record press starts the finish countdown, audio
 * recording and location lookup. When the countdown ends, the recording session is closed, and its
 * Finalize event sets recordingCompleted so the report is saved. Camera qualities are collected in
 * init, before the view exists, and bindCamera later uses them to bind preview and video capture.
 */
package com.pridalor.ui.camera

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.location.Location
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.await
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.navigation.NavController
import androidx.navigation.Navigation
import videorecording.CaptureStopCoroutine
import videorecording.InitCameraFragmentCoroutine
import videorecording.ReportArchiver
import videorecording.VideoRecordingViewModel
import videorecording.VideoRecordingObserver
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.pridalor.R
import com.pridalor.SLApplication
import app.basemenu.OrientationSensorActivity
import databinding.VideoRecordingFragmentBinding
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import camera.CameraCapability
import camera.RecordMetaData
import util.AudioRecorder
import app.prefs.CountDownTimer
import app.prefs.SessionStore
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Executor

class VideoRecordingFragment : Fragment() {

    /**
     * Completes once the init block has probed the back camera, or has asked the activity to
     * finish after a failure.
     */
    var cameraJob: Deferred<Unit>? = null
    private var _captureViewBinding: VideoRecordingFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val captureViewBinding get() = _captureViewBinding!!
    val viewModel: VideoRecordingViewModel by activityViewModels()
    /**
     * CameraX delivers events on the executor passed to start, which is the main executor, so
     * setting LiveData values here is allowed. Each Finalize appends one output URI, and
     * saveRecordingAndFinish later renames them in that order as sl_1.mp4, sl_2.mp4 and so on.
     */
    private val recordEventListener = Consumer<VideoRecordEvent> { event ->
        if (event is VideoRecordEvent.Finalize) {
            viewModel.recordedUris.add(event.outputResults.outputUri)
            // The report's own video is done: save the report.
            if (viewModel.recordingState == RecordingState.FINISHED_RECORDING_REPORT) viewModel.recordingCompleted.value = true
        }
    }

    /**
     * Lazy because requireContext throws until the fragment is attached.
     */
    private val executor: Executor by lazy {
        ContextCompat.getMainExecutor(requireContext())
    }

    /**
     * The current value lives in viewModel.recordingState. toggleRecording reacts only to
     * USER_NOT_RECORDING and USER_RECORDING.
     */
    enum class RecordingState {
        USER_RECORDING,
        FINISHED_RECORDING_REPORT,
        USER_NOT_RECORDING,
        STATUS_RECORDING_TIMEOUT
    }

    private var isPaused = false

    private val navController: NavController by lazy {
        Navigation.findNavController(requireActivity(), R.id.fragment_container)
    }

    init {
        // Collects the qualities the back camera can record once the fragment is created
        cameraJob = lifecycleScope.async {
            // whenCreated suspends until the fragment reaches CREATED, so requireContext and
            // requireActivity are usable inside.
            whenCreated<Unit> {
                val cameraProvider = ProcessCameraProvider.getInstance(requireContext()).await()
                // Clears earlier bindings before the probe binding below.
                cameraProvider.unbindAll()

                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                try {
                    if (cameraProvider.hasCamera(cameraSelector)) {
                        // Binds with no use cases, only to read cameraInfo. This binding is tied
                        // to the activity lifecycle until bindCamera's unbindAll removes it.
                        val cameraInfo = cameraProvider.bindToLifecycle(requireActivity(), cameraSelector).cameraInfo
                        val supportedQualities = QualitySelector.getSupportedQualities(cameraInfo)
                        // Keeps only the four standard qualities, in the order
                        // getSupportedQualities returns them.
                        val finalList = supportedQualities.filter {
                            listOf(Quality.UHD, Quality.FHD, Quality.HD, Quality.SD).contains(it)
                        }
                        // With no back camera nothing is added, and bindCamera then finishes the
                        // activity on the empty list.
                        viewModel.cameraCapabilities.add(CameraCapability(cameraSelector, finalList))
                    }
                } catch (e: Exception) {
                    // Any failure while probing ends the whole screen.
                    requireActivity().finish()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _captureViewBinding = VideoRecordingFragmentBinding.inflate(inflater, container, false)
        return captureViewBinding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here means any later captureViewBinding access throws, including
        // the delayed showTimeoutState in saveRecordingAndFinish.
        _captureViewBinding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // If in call mode
        @Suppress("DEPRECATION")
        if (audioManager.mode == AudioManager.MODE_IN_CALL) {
            val intent = Intent()
            intent.action = "BROADCAST_CALL_ACTIVE"
            SLApplication.appContext.sendBroadcast(intent)
            return
        }

        // onPause sets firstRun back to true, so every resume after a pause restarts the 20-second
        // disabled window from the beginning.
        if (viewModel.firstRun) {
            isPaused = false
            viewModel.firstRun = false
            viewModel.isRecording = false
            viewModel.locationCapturing = true
            showTimeoutState()
            // When it ends, TimeoutCountDown sets timeoutElapsed, and the observer registered in
            // onViewCreated switches to the start state.
            viewModel.timeoutCountDown = TimeoutCountDown(20300L)
            viewModel.timeoutCountDown?.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The record button stays disabled from view creation until timeoutElapsed fires.
        showTimeoutState()
        val b = captureViewBinding
        b.cameraUiContainerRecord.setOnClickListener { toggleRecording() }
        b.cameraUiBackButton.setOnClickListener { requireActivity().finish() }
        // Counter text follows the seconds published by FinishRecordingCountDown.onTick.
        viewModel.countdownSecondsData.observe(viewLifecycleOwner) { seconds ->
            b.cameraUiRecordingCounter.text = viewModel.formatCounter(seconds)
        }
        viewModel.timeoutElapsed.observe(viewLifecycleOwner) { showStartState() }
        // A volume-key action behaves exactly like tapping the record button.
        viewModel.volumeKeyAction.observe(viewLifecycleOwner) { toggleRecording() }
        viewModel.recordingCommand.observe(viewLifecycleOwner, VideoRecordingObserver(this, 0))
        // Launched on the fragment's lifecycleScope rather than the view's, so the coroutine is
        // cancelled only when the fragment itself is destroyed.
        viewModel.recordingCompleted.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                CaptureStopCoroutine(this@VideoRecordingFragment)()
            }
        }
        // Bound to the view lifecycle, so this work is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            InitCameraFragmentCoroutine(this@VideoRecordingFragment)()
        }
        viewModel.locationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    fun toggleRecording() {
        // Taps in the timeout or finished state fall through to the empty branch; the button is
        // also disabled in those states.
        when (viewModel.recordingState) {
            RecordingState.USER_NOT_RECORDING -> {
                // The start sound plays only when the preference is on, and each player releases
                // itself when playback completes.
                if (SessionStore.prefs.getBoolean("RECORDING_SOUND_TOGGLE", false)) {
                    val player = MediaPlayer.create(requireContext(), R.raw.start_sound)
                    player.setVolume(0.5f, 0.5f)
                    player.setOnCompletionListener { it.release() }
                    player.start()
                }
                viewModel.isRecording = true
                val b = captureViewBinding
                viewModel.recordingState = RecordingState.USER_RECORDING
                val recordButton = b.cameraUiContainerRecord
                recordButton.updateRecordingStatus(
                    RecordingState.USER_RECORDING,
                    getString(R.string.recording_video_button_title_text_cancel_recording),
                    getString(R.string.recording_video_button_bottom_text_recording),
                    ContextCompat.getDrawable(requireContext(), R.drawable.recording_cancel_icon)
                )
                b.cameraUiBackButton.visibility = View.VISIBLE
                b.cameraUiBackButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.recording_icon))
                // The back button shows the recording icon and cannot be used while recording, so
                // the user cannot leave mid-take.
                b.cameraUiBackButton.isClickable = false
                b.cameraUiBackButton.isEnabled = false
                recordButton.isEnabled = true
                recordButton.isClickable = true
                // The counter starts at zero, and FinishRecordingCountDown ticks raise it.
                viewModel.countdownSeconds = 0
                b.cameraUiRecordingCounter.text = viewModel.formatCounter(viewModel.countdownSeconds)
                b.cameraUiRecordingCounter.visibility = View.VISIBLE
                b.cameraUiBackgroundBlueFilter.visibility = View.GONE
                b.cameraUiBackgroundTopFilter.visibility = View.VISIBLE
                b.cameraUiRecordingTimeoutContainer.visibility = View.GONE
                recordButton.startProgressAnimation()

                // When its 15300 ms run out, showFinishedState ends the take and triggers the
                // save.
                viewModel.finishCountDown = FinishRecordingCountDown()
                viewModel.finishCountDown?.start()

                // Produces 14 digits with the day first and the seconds last. The value becomes
                // the report folder suffix and the record id in metadata.json.
                val dateFormat = SimpleDateFormat("ddMMyyyyHHmmss")
                val currentDate = Date()
                viewModel.currentOutputPath = dateFormat.format(currentDate)

                // Audio is recorded into the same recordings directory that startVideoCapture
                // writes its videos to.
                viewModel.audioRecorder = AudioRecorder("${ReportArchiver.baseDirectory}recordings")
                viewModel.audioRecorder?.startRecording()

                // Both casts throw if the host activity is not a VideoRecordingActivity.
                viewModel.fetchLastLocation(requireActivity() as VideoRecordingActivity)
                viewModel.fetchCurrentLocation(requireActivity() as VideoRecordingActivity)

                val currentLocation = viewModel.currentLocation
                var bestLocation: Location? = null
                // Picks the more accurate fix (the smaller accuracy radius); a missing fix never
                // wins over an existing one.
                if (currentLocation != null || viewModel.lastKnownLocation != null) {
                    // Example: a current fix of 12 m against a last-known fix of 30 m picks the
                    // current one. With no last-known fix, 12 is compared to Float.MAX_VALUE, so
                    // the current fix still wins. With no current fix, the last-known one is
                    // chosen.
                    val currentAccuracy = currentLocation?.accuracy ?: 0.0f
                    bestLocation = if (currentLocation != null && currentAccuracy <= (viewModel.lastKnownLocation?.accuracy ?: Float.MAX_VALUE)) {
                        viewModel.currentLocation
                    } else {
                        viewModel.lastKnownLocation
                    }
                }
                // Stays null when neither fix exists. saveRecordingAndFinish uses it only after
                // the GPS and network values.
                viewModel.lastLocation = bestLocation
            }
            RecordingState.USER_RECORDING -> {
                // This is a cancel: showStartState returns the state to USER_NOT_RECORDING.
                showStartState()
                viewModel.isRecording = false
                // Cancelling the finish countdown means showFinishedState never runs, so no report
                // is saved for this take.
                viewModel.finishCountDown?.cancel()
                viewModel.finishCountDown = null
                val audioCountDown = viewModel.audioCountDown
                // The session is closed here only when an audio countdown exists and has stopped.
                // A still-running one closes it in onFinished, because isRecording is now false.
                if (audioCountDown != null && !audioCountDown.running) {
                    viewModel.recordingSession?.close()
                }
                stopAudioRecording()
            }
            else -> {
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun startVideoCapture() {
        // Output alternates between sl_1.mp4 and sl_2.mp4
        if (viewModel.videoFileIndex >= 2) {
            // Example: index 0 writes sl_1.mp4, index 1 writes sl_2.mp4, and index 2 resets to 0
            // so sl_1.mp4 is reused.
            viewModel.videoFileIndex = 0
        }

        val selectedVideoCaptureFileName = "sl_" + (viewModel.videoFileIndex + 1) + ".mp4"
        viewModel.videoFileIndex++

        val file = File("${ReportArchiver.baseDirectory}recordings", selectedVideoCaptureFileName)
        // Creates the recordings directory if it is missing.
        file.parentFile?.mkdirs()
        val outputOptions = FileOutputOptions.Builder(file).build()

        try {
            // No withAudioEnabled call is made, so the video carries no audio track; sound comes
            // only from AudioRecorder. The session is stored so other states can close it, and
            // closing it produces the Finalize event.
            viewModel.recordingSession = viewModel.videoCapture.output
                .prepareRecording(requireActivity(), outputOptions)
                .start(executor, recordEventListener)
        } catch (e: Exception) {
            // A failure to start capture ends the screen.
            requireActivity().finish()
        }
    }

    /**
     * Reached on cancel and when the timeout elapses, and it is the only place that sets
     * USER_NOT_RECORDING.
     */
    fun showStartState() {
        val b = captureViewBinding
        viewModel.recordingState = RecordingState.USER_NOT_RECORDING
        val recordButton = b.cameraUiContainerRecord
        // Clears the progress animation started by toggleRecording.
        recordButton.resetAnimation()
        captureViewBinding.cameraUiContainerRecord.updateRecordingStatus(
            RecordingState.USER_NOT_RECORDING,
            getString(R.string.recording_video_button_title_text_start_recording),
            getString(R.string.recording_video_button_bottom_text_start_recording),
            ContextCompat.getDrawable(requireContext(), R.drawable.filming_highlight_color)
        )
        b.cameraUiBackButton.visibility = View.VISIBLE
        b.cameraUiBackButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.camera_back_button))
        b.cameraUiBackButton.isClickable = true
        b.cameraUiBackButton.isEnabled = true
        recordButton.isEnabled = true
        recordButton.isClickable = true
        b.cameraUiBackgroundBlueFilter.visibility = View.VISIBLE
        b.cameraUiBackgroundTopFilter.visibility = View.GONE
        b.cameraUiRecordingCounter.visibility = View.GONE
        b.cameraUiRecordingTimeoutContainer.visibility = View.GONE
    }

    /**
     * The record button is disabled and the countdown message is shown, while the back button
     * stays usable.
     */
    fun showTimeoutState() {
        val b = captureViewBinding
        viewModel.recordingState = RecordingState.STATUS_RECORDING_TIMEOUT
        val recordButton = b.cameraUiContainerRecord
        recordButton.isEnabled = false
        recordButton.isClickable = false
        b.cameraUiBackButton.visibility = View.VISIBLE
        b.cameraUiBackButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.camera_back_button))
        b.cameraUiBackButton.isClickable = true
        b.cameraUiBackButton.isEnabled = true
        b.cameraUiBackgroundBlueFilter.visibility = View.VISIBLE
        b.cameraUiBackgroundTopFilter.visibility = View.GONE
        b.cameraUiRecordingCounter.visibility = View.GONE
        b.cameraUiRecordingTimeoutContainer.visibility = View.VISIBLE
        b.cameraUiRecordingTimeoutText.text = getString(R.string.camera_ui_recording_timeout_text, 20)
        val title = getString(R.string.recording_video_button_title_text_start_recording)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.recording_button_disabled_icon)
        recordButton.updateRecordingStatus(
            RecordingState.STATUS_RECORDING_TIMEOUT,
            title,
            icon = drawable,
            showSubtitle = false
        )
    }

    /**
     * Plays the end sound under the same preference as the start sound.
     */
    private fun showFinishedState() {
        if (SessionStore.prefs.getBoolean("RECORDING_SOUND_TOGGLE", false)) {
            val player = MediaPlayer.create(requireContext(), R.raw.end_sound)
            player.setVolume(0.5f, 0.5f)
            player.setOnCompletionListener { it.release() }
            player.start()
        }

        val b = captureViewBinding
        // The state must be set before the session is closed below, because the Finalize listener
        // checks for FINISHED_RECORDING_REPORT to start the save.
        viewModel.recordingState = RecordingState.FINISHED_RECORDING_REPORT

        val recordButton = b.cameraUiContainerRecord
        recordButton.isEnabled = false
        recordButton.isClickable = false
        // The back button is hidden so the screen cannot be left while the report is being
        // produced.
        b.cameraUiBackButton.visibility = View.GONE
        recordButton.updateRecordingStatus(
            RecordingState.FINISHED_RECORDING_REPORT,
            getString(R.string.recording_video_button_title_text_completed_recording),
            icon = ContextCompat.getDrawable(requireContext(), R.drawable.recording_success_icon),
            showSubtitle = false
        )
        b.cameraUiBackgroundBlueFilter.visibility = View.VISIBLE
        b.cameraUiBackgroundTopFilter.visibility = View.GONE
        b.cameraUiRecordingCounter.visibility = View.GONE
        b.cameraUiRecordingTimeoutContainer.visibility = View.GONE

        val audioCountDown = viewModel.audioCountDown
        // Only a running audio countdown is cancelled and cleared; a stopped one stays in the view
        // model.
        if (audioCountDown != null && audioCountDown.running) {
            viewModel.audioCountDown?.cancel()
            viewModel.audioCountDown = null
        }

        // Closing makes CameraX emit Finalize. The listener then adds the URI and sets
        // recordingCompleted, which launches CaptureStopCoroutine.
        viewModel.recordingSession?.close()
    }

    private suspend fun saveRecordingAndFinish() {
        // For example, an output path of 14 digits gives reportsDirectory + "sl_" + those digits.
        val destinationFolder = "${ReportArchiver.reportsDirectory}sl_${viewModel.currentOutputPath}"
        val files = arrayListOf<File>()

        File(destinationFolder).mkdirs()

        // A URI without a path yields no source file, so nothing is renamed for it, but the target
        // name is still added to files.
        viewModel.recordedUris.forEachIndexed { index, uri ->
            val oldFile = uri.path?.let { File(it) }
            val newFile = File(destinationFolder, "sl_${index + 1}.mp4")
            oldFile?.renameTo(newFile)
            files.add(newFile)
        }
        // Emptied so the next report starts with no videos, before startVideoCapture below begins
        // a new one.
        viewModel.recordedUris.clear()

        // The audio is expected at recordings/final_record.wav and is stored in the report as
        // sl_voice.wav.
        val oldFile = File("${ReportArchiver.baseDirectory}recordings${File.separator}final_record.wav")
        val newFile = File(destinationFolder, "sl_voice.wav")
        oldFile.renameTo(newFile)
        files.add(newFile)

        // A GPS fix is used only once
        val gpsLocation = viewModel.gpsLocationData.value
        // Precedence is the GPS fix, then the network fix, then lastLocation chosen at record
        // time.
        val location = if (gpsLocation != null) {
            viewModel.gpsLocationData.value = null
            gpsLocation
        } else {
            viewModel.networkLocationData.value ?: viewModel.lastLocation
        }
        // Without any location, both coordinates fall back to the same default_map_location
        // string.
        val latitude = location?.latitude?.toString() ?: getString(R.string.default_map_location)
        val longitude = location?.longitude?.toString() ?: getString(R.string.default_map_location)
        // An empty record id is written when no output path was set.
        val recordId = viewModel.currentOutputPath ?: ""

        val recordInfo = RecordMetaData(longitude, latitude, recordId)

        val json = Gson().toJson(recordInfo)
        File(destinationFolder, "metadata.json").writeText(json)

        // Leaving FINISHED_RECORDING_REPORT first means the Finalize of the capture started below
        // does not trigger another save.
        viewModel.recordingState = RecordingState.STATUS_RECORDING_TIMEOUT

        // The old timer is cancelled so two timeouts cannot both fire timeoutElapsed.
        viewModel.timeoutCountDown?.cancel()
        // The 20300 ms timeout matches the 20 seconds shown by showTimeoutState, with 300 ms of
        // slack; when it ends, timeoutElapsed is set to true.
        viewModel.timeoutCountDown = TimeoutCountDown(20300L)

        // Begins the next rolling capture into the alternating sl_1/sl_2 file.
        startVideoCapture()
        viewModel.timeoutCountDown?.start()

        // Hands the folder and its file list to background work for zipping.
        ReportArchiver.ReportWorkEnqueuer.enqueueReportZip(destinationFolder, files)
        // The timeout timer started above keeps running during the delay. The finished UI
        // therefore stays for 9 s, the timeout UI for about the next 11.3 s, and then
        // timeoutElapsed switches to the start state.
        delay(9_000)
        showTimeoutState()
    }

    /**
     * running is false until the first tick and false again once finished; showFinishedState and
     * toggleRecording read it.
     */
    inner class AudioCountDown(timeoutMs: Long) : CountDownTimer(timeoutMs) {
        var running = false

        /**
         * Closes the session only when the user is no longer recording, so a take in progress is
         * not cut off.
         */
        override fun onFinished() {
            if (!viewModel.isRecording) {
                viewModel.recordingSession?.close()
            }
            running = false
        }

        override fun onTick(remainingMs: Long) {
            viewModel.audioRemainingMs = remainingMs
            running = true
        }
    }

    /**
     * 15300 ms is the length of one take. Ending it moves the screen to the finished state.
     */
    inner class FinishRecordingCountDown : CountDownTimer(15300L) {
        override fun onFinished() {
            // showFinishedState is private to the fragment and is run inside a coroutine on the
            // fragment's lifecycleScope.
            lifecycleScope.launch {
                showFinishedState()
            }
        }

        override fun onTick(remainingMs: Long) {
            // Only ticks that land exactly on a whole second, such as 15000 or 14000, count. Each
            // one raises the counter by 1 up to maxCountdownSeconds, and the current value is
            // republished every time.
            if (remainingMs % 1000 == 0L) {
                if (viewModel.countdownSeconds < viewModel.maxCountdownSeconds) {
                    viewModel.countdownSeconds++
                }

                viewModel.countdownSecondsData.value = viewModel.countdownSeconds
            }
        }
    }

    inner class TimeoutCountDown(timeoutMs: Long) : CountDownTimer(timeoutMs) {
        override fun onFinished() {
            viewModel.timeoutElapsed.value = true
        }

        /**
         * Only the end of the timeout matters, so ticks are ignored.
         */
        override fun onTick(remainingMs: Long) {
        }
    }

    fun stopAudioRecording() {
        val audioRecorder = viewModel.audioRecorder
        if (audioRecorder != null) {
            // If stopping throws IllegalStateException, the recorder is released instead. The
            // reference is cleared either way, so a second call does nothing.
            try {
                audioRecorder.stopRecording()
            } catch (e: IllegalStateException) {
                audioRecorder.release()
            }
        }
        viewModel.audioRecorder = null
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        // The next onResume restarts the timeout window.
        viewModel.firstRun = true
        viewModel.resetRecording()
    }

    override fun onDestroy() {
        isPaused = true
        viewModel.resetRecording()
        super.onDestroy()
    }

    private suspend fun bindCamera() {
        val cameraProvider = ProcessCameraProvider.getInstance(requireContext()).await()
        // An empty list means the init probe found no back camera or failed.
        if (viewModel.cameraCapabilities.size == 0) {
            requireActivity().finish()
            return
        }
        val cameraSelector = viewModel.cameraCapabilities[0 % viewModel.cameraCapabilities.size].camSelector
        val qualities = viewModel.cameraCapabilities[0].qualities
        // Prefers FHD, then HD, otherwise the first listed quality. Example: [UHD, FHD, HD, SD]
        // gives FHD, [UHD] gives UHD, and [SD] gives SD.
        val currentQuality = qualities.firstOrNull { it == Quality.FHD }
            ?: qualities.firstOrNull { it == Quality.HD }
            ?: qualities.first()
        val qualitySelector = QualitySelector.from(currentQuality)

        val pv = captureViewBinding.viewFinder
        val lp = pv.layoutParams as ConstraintLayout.LayoutParams

        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val hdQualities = arrayOf(Quality.UHD, Quality.FHD, Quality.HD)
        // UHD, FHD and HD map to 16:9 and SD maps to 4:3. The init filter keeps any other quality
        // out of the list.
        val ratio = when {
            hdQualities.contains(currentQuality) -> 16 to 9
            currentQuality == Quality.SD -> 4 to 3
            else -> throw UnsupportedOperationException()
        }

        val (first, second) = ratio
        // For a 16:9 quality this gives "V,9:16" in landscape and "H,16:9" in portrait.
        lp.dimensionRatio = if (isLandscape) "V,$second:$first" else "H,$first:$second"
        pv.layoutParams = lp

        // Ensure PreviewView is using a compatible mode (TextureView-like)
        captureViewBinding.viewFinder.implementationMode = PreviewView.ImplementationMode.COMPATIBLE

        // The preview aspect ratio uses the same mapping as the layout ratio above, so the preview
        // fills the viewfinder frame.
        val aspectRatio = when {
            hdQualities.contains(currentQuality) -> AspectRatio.RATIO_16_9
            currentQuality == Quality.SD -> AspectRatio.RATIO_4_3
            else -> throw UnsupportedOperationException()
        }
        val preview = Preview.Builder()
            .setTargetAspectRatio(aspectRatio)
            .build()
        preview.setSurfaceProvider(captureViewBinding.viewFinder.surfaceProvider)

        // Rotate the preview when the azimuth is between 40 and 135 degrees
        val sensorActivity = activity as OrientationSensorActivity
        // Converts the azimuth from radians to degrees in 0..360. Example: 1.2 rad gives 68.75°,
        // which rotates the preview, while -1.2 rad gives 291.25°, which does not.
        val azimuth = (Math.toDegrees(sensorActivity.orientationAngles[0].toDouble()) + 360) % 360
        if (azimuth in 40.0..135.0) {
            preview.targetRotation = Surface.ROTATION_90
        }

        val recorder = Recorder.Builder()
            .setQualitySelector(qualitySelector)
            .build()
        // Stored in the view model so startVideoCapture can prepare recordings on its output.
        viewModel.videoCapture = VideoCapture.withOutput(recorder)

        try {
            // Removes the activity-scoped probe binding, so the camera now follows the view
            // lifecycle.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(
                viewLifecycleOwner,
                cameraSelector,
                viewModel.videoCapture,
                preview
            )

        } catch (exc: Exception) {
            // A binding failure only stops audio recording; the screen stays open.
            stopAudioRecording()
        }
    }

    /**
     * Nullable access for other classes; it is null before onCreateView and after onDestroyView.
     */
    internal val binding get() = _captureViewBinding

    companion object {
        /**
         * Stores the flag in the arguments under the key "shouldRestart".
         */
        fun newInstance(shouldRestart: Boolean) = VideoRecordingFragment().apply {
            arguments = Bundle().apply { putBoolean("shouldRestart", shouldRestart) }
        }

        /**
         * Exposes the private bindCamera to coroutines outside the fragment.
         */
        suspend fun bindCaptureUseCase(fragment: VideoRecordingFragment) = fragment.bindCamera()

        /**
         * Exposes the private saveRecordingAndFinish to coroutines outside the fragment.
         */
        suspend fun saveRecording(fragment: VideoRecordingFragment) = fragment.saveRecordingAndFinish()
    }
}

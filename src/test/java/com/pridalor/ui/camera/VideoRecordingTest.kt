package com.pridalor.ui.camera

import android.animation.ValueAnimator
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.work.WorkManager
import camera.RecordMetaData
import com.google.gson.Gson
import com.pridalor.R
import com.pridalor.ui.camera.VideoRecordingFragment.RecordingState
import com.pridalor.services.workers.videoReport.ReportZipWorker
import app.prefs.SessionStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.vosk.android.SpeechService
import videorecording.ReportArchiver
import videorecording.VideoRecordingViewModel
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoRecordingTest {
    private lateinit var activity: VideoRecordingActivity
    private lateinit var fragment: VideoRecordingFragment

    @Before
    fun startDriving() {
        // The microphone: a read takes as long as the sound it returns.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Each read parks 50 ms and reports the whole buffer as filled, so the recorder's read
            // loop runs at about real-time speed instead of spinning.
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                java.util.concurrent.locks.LockSupport.parkNanos(50_000_000)
                return sizeInBytes
            }
        })
        // The progress ring's animation runs to its end at once instead of carrying the clock with it.
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.java).invoke(null, 0f)
        // Settings' voice activation is on.
        SessionStore.prefs.edit().putBoolean("VOICE_ACTIVATION_TOGGLE", true).apply()
        activity = Robolectric.buildActivity(VideoRecordingActivity::class.java).setup().get()
        // Gives the activity time to add the camera fragment, which arrives after about half a
        // second.
        pass(600)
        fragment = activity.supportFragmentManager.findFragmentByTag("CameraFragment") as VideoRecordingFragment
    }

    private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun recordButton() = activity.findViewById<View>(R.id.camera_ui_container_record)

    @Test
    fun theRecordButtonWaits20sBetweenReports() {
        // The first tap starts the wait between reports instead of a recording, and the button
        // stays disabled meanwhile.
        recordButton().performClick()
        assertEquals(RecordingState.STATUS_RECORDING_TIMEOUT, fragment.viewModel.recordingState)
        assertFalse(recordButton().isEnabled)
        // At 20 s after the tap the button is still off and by 20.4 s it is on, so the wait ends
        // between the two.
        pass(20_000)
        assertFalse(recordButton().isEnabled)
        pass(400)
        assertTrue(recordButton().isEnabled)
        assertEquals(RecordingState.USER_NOT_RECORDING, fragment.viewModel.recordingState)
    }

    @Test
    fun aTapRecordsAReportThatIsSavedWithTheGpsFixAndHandedToTheZipWork() {
        val locationManager = activity.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // 20.4 s covers the button's wait, and also the 10 s without a fused fix.
        pass(20_400)
        // No fused fix came in 10 s, so the LocationManager listeners are registered.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 32.0853
            longitude = 34.7818
            accuracy = 5f
        })

        recordButton().performClick()
        assertEquals(RecordingState.USER_RECORDING, fragment.viewModel.recordingState)
        // This value is the report's timestamp. It names the report folder and is stored in the
        // metadata.
        val timestamp = fragment.viewModel.currentOutputPath!!
        // Still recording at 15 s and finished by 16 s with the counter at 00:15, so a report
        // stops at 15 s by itself.
        pass(15_000)
        assertEquals(RecordingState.USER_RECORDING, fragment.viewModel.recordingState)
        pass(1_000)
        assertEquals("00:15", activity.findViewById<TextView>(R.id.camera_ui_recording_counter).text)
        assertEquals(RecordingState.FINISHED_RECORDING_REPORT, fragment.viewModel.recordingState)

        // The camera's part: the finalized clip, as CameraX's Finalize event hands it over.
        val clip = File("${ReportArchiver.baseDirectory}recordings", "sl_1.mp4")
        // 1024 bytes of known content, so the moved file's length can be checked.
        clip.writeBytes(ByteArray(1024) { 1 })
        fragment.viewModel.recordedUris.add(Uri.fromFile(clip))
        val zipWork = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val zipsBefore = zipWork.getWorkInfosByTag(ReportZipWorker::class.java.name).get().size
        // Marks the recording complete, as the Finalize event does. Saving the report follows from
        // this.
        fragment.viewModel.recordingCompleted.value = true
        pass(100)

        val folder = File(ReportArchiver.reportsDirectory, "sl_$timestamp")
        assertEquals(1024L, File(folder, "sl_1.mp4").length())
        // The clip is moved into the report folder, not copied.
        assertFalse(clip.exists())
        val voice = File(folder, "sl_voice.wav")
        assertEquals("RIFF", String(voice.readBytes().copyOf(4)))
        // A WAV header is 44 bytes, so a longer file holds recorded samples.
        assertTrue(voice.length() > 44)
        val metadata = Gson().fromJson(File(folder, "metadata.json").readText(), RecordMetaData::class.java)
        assertEquals("32.0853", metadata.lat)
        assertEquals("34.7818", metadata.lon)
        assertEquals(timestamp, metadata.timestamp)
        // Compared with the count before, because work from other tests stays in WorkManager.
        assertEquals(zipsBefore + 1, zipWork.getWorkInfosByTag(ReportZipWorker::class.java.name).get().size)
        assertTrue(fragment.viewModel.recordedUris.isEmpty())
        // The next report waits again.
        assertEquals(RecordingState.STATUS_RECORDING_TIMEOUT, fragment.viewModel.recordingState)
    }

    @Test
    fun aSpokenCommandCountsWhenItsVerbComesBeforeEventAndStartsAReport() {
        val command = fragment.viewModel.recordingCommand
        pass(20_400)
        // The microphone hears the driver through the speech service the activity starts once its model is unpacked.
        fun say(words: String) {
            // The words only count once the speech service is running. Retries up to 200 times, 10
            // ms apart, about 2 s in all.
            var heard = SpeechService.hear(words)
            for (i in 1..200) {
                if (heard) break
                Thread.sleep(10)
                // pass(0) runs the main-thread tasks already due without moving the clock.
                pass(0)
                heard = SpeechService.hear(words)
            }
            assertTrue(heard)
            pass(10)
        }
        // "start" after "event" is no command, so nothing is set and no recording begins.
        say("event start")
        assertEquals(null, command.value)
        assertEquals(RecordingState.USER_NOT_RECORDING, fragment.viewModel.recordingState)
        // The verb counts with other words around it, as long as it comes before "event".
        say("please start the event")
        assertEquals(VideoRecordingViewModel.RecordingCommand.START, command.value)
        assertEquals(RecordingState.USER_RECORDING, fragment.viewModel.recordingState)
        say("stop event")
        assertEquals(VideoRecordingViewModel.RecordingCommand.STOP, command.value)
    }

    @Test
    fun leavingWithinHalfASecondOfTheResumeIsSafeAndTheNextResumeBringsTheCamera() {
        val controller = Robolectric.buildActivity(VideoRecordingActivity::class.java).setup()
        // Paused and stopped right after setup, before the half second after which the camera
        // fragment would be added.
        controller.pause().stop()
        pass(600)
        assertEquals(null, controller.get().supportFragmentManager.findFragmentByTag("CameraFragment"))
        controller.restart().resume()
        pass(600)
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("CameraFragment") is VideoRecordingFragment)
    }
}

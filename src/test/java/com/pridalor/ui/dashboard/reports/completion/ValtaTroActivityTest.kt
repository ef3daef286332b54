package com.pridalor.ui.dashboard.reports.completion

import android.app.Activity
import loginui.LoginViewModel
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import backend.Backend
import com.pridalor.BuildConfig
import com.pridalor.R
import kotlinx.coroutines.runBlocking
import model.ReportCompletionData
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tokenrequest.TokenRequestApi
import java.net.URI
import java.time.Duration

/** The licence-plate capture from the stream to the result, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ValtaTroActivityTest {
    companion object {
        /**
         * One backend serves the whole class; it starts before the first test and stops after the
         * last.
         */
        private var backend: Backend? = null

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start(URI(BuildConfig.BASE_URL).port)
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            backend?.stop()
        }
    }

    private fun open(): ActivityController<ValtaTroActivity> {
        // The cropper saves the crop under the app's external files, as on a phone.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        runBlocking {
            LoginViewModel.sendGetTokens {}
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ValtaTroActivity::class.java)
            .putExtra("streamUrl", BuildConfig.BASE_URL + "s3/1001")
        // visible() attaches the window, so views get real sizes; the portrait test checks the
        // player's height.
        return Robolectric.buildActivity(ValtaTroActivity::class.java, intent).setup().visible()
    }

    private fun idle(ms: Long = 0) = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun ValtaTroActivity.click(id: Int) {
        val button = findViewById<View>(id).findViewById<View>(R.id.sl_streamer_menu_button_layout)
        // A disabled button fails here rather than ignoring the click.
        assertTrue(button.isEnabled)
        button.performClick()
        idle(50)
    }

    private fun ValtaTroActivity.current() =
        (supportFragmentManager.findFragmentById(R.id.report_completion_activity_framelayout) as NavHostFragment)
            .childFragmentManager.fragments.first()

    /** Waits for background work (crop, car lookup) to come back to the main thread. */
    private fun waitFor(condition: () -> Boolean) {
        // Up to 200 rounds of 25 ms sleep plus 25 ms of looper time, about 5 s real time, then a
        // final check.
        repeat(200) {
            if (condition()) return
            Thread.sleep(25)
            idle(25)
        }
        assertTrue(condition())
    }

    private fun ValtaTroActivity.type(plate: String) {
        val keypad = findViewById<RecyclerView>(R.id.license_plate_capture_keypad)
        for (digit in plate) {
            // Digits '1' to '9' sit at positions 0 to 8 and '0' at 10; for example '3' is at 2.
            val position = if (digit == '0') 10 else digit - '1'
            keypad.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        idle()
    }

    private fun ValtaTroActivity.erase() {
        // Position 11 erases the last character.
        findViewById<RecyclerView>(R.id.license_plate_capture_keypad).findViewHolderForAdapterPosition(11)!!.itemView.performClick()
        idle()
    }

    /** Flags a start on the stream, snapshots a frame, saves the crop: the keypad shows. */
    private fun ValtaTroActivity.captureToKeypad() {
        // Play, flag the start, pause, then save twice: once from the frame to the crop, once from
        // the crop to the keypad.
        findViewById<View>(R.id.sl_custom_exo_play_pause).performClick()
        idle()
        findViewById<View>(R.id.sl_custom_exo_streamer_flag_button).performClick()
        idle(50)
        findViewById<View>(R.id.sl_custom_exo_play_pause).performClick()
        idle()
        click(R.id.sl_custom_exo_streamer_save)
        waitFor { current() is LicensePlateCropFragment }
        click(R.id.sl_custom_exo_streamer_save)
        waitFor { current() is LicensePlateCaptureFragment }
    }

    /** The rule tests start at the keypad; the crop is taken once, by the flow test. */
    private fun ValtaTroActivity.toKeypad() {
        (supportFragmentManager.findFragmentById(R.id.report_completion_activity_framelayout) as NavHostFragment)
            .navController.navigate(R.id.licensePlateCaptureFragment)
        idle(50)
    }

    /**
     * The last stage is a dialog in the current fragment's child manager; this is null until it is
     * shown.
     */
    private fun ValtaTroActivity.finalStage() = current().childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()

    @Test
    fun knownPlateConfirmedReturnsFullData() {
        val activity = open().get()
        activity.captureToKeypad()
        activity.type("1234567")
        activity.click(R.id.sl_custom_exo_streamer_save)
        // Waits for the car lookup to finish and the dialog's view to exist.
        waitFor { activity.finalStage()?.view != null }
        activity.finalStage()!!.requireView().findViewById<View>(R.id.report_completion_back_dialog_agree).performClick()
        idle()

        val result = shadowOf(activity)
        assertTrue(activity.isFinishing)
        // 123 is a confirmed known plate; 124 is an unknown plate kept, and 125 is view-only.
        assertEquals(123, result.resultCode)
        val data = result.resultIntent.getSerializableExtra("REPORTCOMPLETIONDATAKEY") as ReportCompletionData
        assertEquals("1234567", data.licensePlate)
        assertEquals("Toyota Corolla", data.carData!!.carModel)
        // The crop was taken in this flow, so the image URI must not read "null".
        assertNotEquals("null", data.plateImageUri)
    }

    @Test
    fun unknownPlateKeptReturnsDataNotMatching() {
        val activity = open().get()
        activity.toKeypad()
        activity.type("9999999")
        activity.click(R.id.sl_custom_exo_streamer_save)
        waitFor { activity.finalStage()?.view != null }
        activity.finalStage()!!.requireView().findViewById<View>(R.id.report_completion_back_dialog_disagree).performClick()
        idle()

        assertEquals(124, shadowOf(activity).resultCode)
        val data = shadowOf(activity).resultIntent.getSerializableExtra("REPORTCOMPLETIONDATAKEY") as ReportCompletionData
        assertEquals("9999999", data.licensePlate)
        // An unknown plate comes back with no car data.
        assertEquals(null, data.carData)
    }

    @Test
    fun keypadHoldsEightCharactersErasesAndNeedsFiveToSave() {
        val activity = open().get()
        activity.toKeypad()
        val input = activity.findViewById<android.widget.TextView>(R.id.license_plate_capture_input)
        val save = activity.findViewById<View>(R.id.sl_custom_exo_streamer_save).findViewById<View>(R.id.sl_streamer_menu_button_layout)
        assertFalse(save.isEnabled)
        // Four characters are not enough to save.
        activity.type("1234")
        assertFalse(save.isEnabled)
        // Ten digits are typed, but the input keeps only the first eight.
        activity.type("567890")
        assertEquals("12345678", input.text.toString())
        assertTrue(save.isEnabled)
        activity.erase()
        assertEquals("1234567", input.text.toString())
        // Eight erases on seven characters: the extra erase on an empty input changes nothing.
        repeat(8) { activity.erase() }
        assertEquals("", input.text.toString())
        assertFalse(save.isEnabled)
    }

    @Test
    fun viewOnlyPlaysAndClosesWithoutResult() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ValtaTroActivity::class.java)
            .putExtra("streamUrl", BuildConfig.BASE_URL + "s3/1001").putExtra("IS_VIEW_ONLY_MODE", true)
        val activity = Robolectric.buildActivity(ValtaTroActivity::class.java, intent).setup().visible().get()
        // Gives playback 300 ms to start before closing.
        idle(300)
        activity.click(R.id.sl_custom_exo_streamer_close)
        assertTrue(activity.isFinishing)
        assertEquals(125, shadowOf(activity).resultCode)
    }

    @Test
    fun playAfterTheEndReplaysFromTheStart() {
        val activity = open().get()
        val fragment = activity.current() as SLVideoSteamFragment
        // A player that has played to its end: ended, still ready to play.
        val calls = mutableListOf<String>()
        // The proxy reports an ended player that will still play, records every call with its
        // arguments, and returns null for everything else.
        fragment.player = java.lang.reflect.Proxy.newProxyInstance(ExoPlayer::class.java.classLoader, arrayOf(ExoPlayer::class.java)) { _, method, args ->
            calls += method.name + (args?.toList() ?: "")
            when (method.name) { "getPlaybackState" -> Player.STATE_ENDED; "getPlayWhenReady" -> true; else -> null }
        } as ExoPlayer
        activity.findViewById<View>(R.id.sl_custom_exo_play_pause).performClick()
        // Play after the end must seek to 0 and then play, with no pause.
        assertEquals(listOf("seekTo[0]", "play"), calls.filter { it.startsWith("seekTo") || it.startsWith("play") || it.startsWith("pause") })
    }

    @Test
    fun portraitKeepsThePlayerOnScreen() {
        val activity = open().get()
        // Minimising asks for portrait, and the player must keep a non-zero height.
        activity.click(R.id.sl_custom_exo_streamer_minimize)
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertTrue(activity.findViewById<View>(R.id.sl_video_stream_player).height > 0)
    }
}

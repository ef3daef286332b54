/*
 * Plays one stream URL in a Media3 ExoPlayer on a report-capture screen and switches its controls
 * between two capture modes stored on the view model. The player is built in initPlayer and freed
 * in releasePlayer. Above API 23 these run from onStart and onStop; at or below it they run from
 * onResume and onPause. Position, item index and playWhenReady are carried across rebuilds in
 * fields. Control views are nullable fields looked up on the hosting activity. showPlayingState
 * and showPausedState restyle the scrubber, play button, bottom text and flag button for each
 * reportState. setPlaybackMode picks the start position and the play or pause state, and the inner
 * click listeners route taps back into these methods and view-model flags.
 */
package com.pridalor.ui.dashboard.reports.completion

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.DefaultTimeBar
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.databinding.PlayerContainer
import app.valtatro.CaptureMode
import app.valtatro.ExitDialogCallback
import app.valtatro.ReportBaseFragment
import app.valtatro.setPickReportStartModeCoroutine
import app.ui.dialog.ErrorPopupDialog
import app.ui.dialog.ValtaTroPopupDialog
import com.pridalor.R
import com.pridalor.ui.customComponents.compnents.recording.SLStreamerMenuButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

/**
 * Implements Player.Listener so that initPlayer can register the fragment itself with addListener
 * and receive onPlaybackStateChanged.
 */
class SLVideoSteamFragment : ReportBaseFragment(), Player.Listener {

    /**
     * Null before the first initPlayer, after releasePlayer, and whenever initPlayer returned
     * early. Every use goes through ?. so calls made without a player do nothing.
     */
    var player: ExoPlayer? = null

    /**
     * Written by releasePlayer and read back by seekTo in initPlayer. Both are zero on the first
     * build, so playback starts at item 0, position 0.
     */
    private var savedWindowIndex: Int = 0
    private var savedPosition: Long = 0L

    /**
     * Inflated on first access without synchronization. onCreateView and the PlayerView wiring in
     * initPlayer share this single instance.
     */
    val viewBinding: PlayerContainer by lazy(LazyThreadSafetyMode.NONE) {
        PlayerContainer.inflate(layoutInflater)
    }

    private var timeBar: DefaultTimeBar? = null
    private var flagButton: CardView? = null
    private var bottomBarText: TextView? = null
    private var playPauseButton: ImageButton? = null
    private var bufferingIndicator: ProgressBar? = null
    private var progressFlag: ImageView? = null
    private var progressFlagPoint: View? = null
    private var bottomBar: ConstraintLayout? = null
    private var fastForward: ImageButton? = null
    private var rewind: ImageButton? = null
    /**
     * Starts true so the first player starts on its own. After that, releasePlayer copies the
     * player's current value back here for the next build.
     */
    private var playWhenReady = true

    /**
     * Any state other than buffering hides the spinner. On STATE_ENDED the paused visuals are
     * shown with false, so the flag button is not made visible.
     */
    override fun onPlaybackStateChanged(state: Int) {
        if (state == ExoPlayer.STATE_BUFFERING) {
            bufferingIndicator?.visibility = View.VISIBLE
        } else {
            bufferingIndicator?.visibility = View.GONE
            if (state == ExoPlayer.STATE_ENDED) {
                showPausedState(false)
            }
        }
    }

    // The player and its controls are set up in initPlayer once the fragment starts.
    override fun setUpViews() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.container
    }

    private fun initPlayer() {
        // Without a stream URL, returning here leaves player null and shows the error
        // dialog instead.
        if (viewModel.streamUrl.isNullOrBlank()) {
            ErrorPopupDialog().show(parentFragmentManager, "no stream url")
            return
        }
        // These views belong to the activity's layout rather than the binding. They are looked up
        // again on every init, and any id that is not found leaves its field null.
        flagButton = slValtaTroActivity.findViewById(R.id.sl_custom_exo_streamer_flag_button)
        bottomBarText = slValtaTroActivity.findViewById(R.id.exo_bottom_bar_changing_text)
        timeBar = slValtaTroActivity.findViewById(R.id.exo_progress)
        progressFlag = slValtaTroActivity.findViewById(R.id.sl_exo_progress_flag)
        bottomBar = slValtaTroActivity.findViewById(R.id.exo_bottom_bar)
        fastForward = slValtaTroActivity.findViewById(R.id.exo_ffwd)
        rewind = slValtaTroActivity.findViewById(R.id.exo_rew)
        bufferingIndicator = slValtaTroActivity.findViewById(R.id.exo_buffering)
        progressFlagPoint = slValtaTroActivity.findViewById(R.id.sl_exo_progress_flag_point)
        playPauseButton = slValtaTroActivity.findViewById(R.id.sl_custom_exo_play_pause)
        val topContainer = slValtaTroActivity.findViewById<ConstraintLayout>(R.id.sl_custom_exo_top_bar_container)
        val exoContentFrame = slValtaTroActivity.findViewById<AspectRatioFrameLayout>(R.id.exo_content_frame)

        // With 1000 ms increments, each fast-forward or rewind step moves the playhead by one
        // second.
        player = ExoPlayer.Builder(requireContext())
            .setSeekBackIncrementMs(1000)
            .setSeekForwardIncrementMs(1000)
            .build()
        // Attaches the new player to the PlayerView in the binding. Each rebuild replaces the one
        // released earlier.
        viewBinding.player.player = player

        // streamUrl cannot be null here, because the blank check at the top returned first.
        val mediaItem = MediaItem.Builder().setUri(viewModel.streamUrl!!).build()

        player?.apply {
            setMediaItem(mediaItem)
            // The qualified this reads the fragment's field. An unqualified name inside apply
            // would refer to the player's own playWhenReady property.
            playWhenReady = this@SLVideoSteamFragment.playWhenReady
            // Restores the position saved by releasePlayer before prepare, so loading begins at
            // the resumed point rather than at zero.
            seekTo(savedWindowIndex, savedPosition)
            addListener(this@SLVideoSteamFragment)

        }
        player?.repeatMode = Player.REPEAT_MODE_OFF
        player?.prepare()

        playPauseButton?.setOnClickListener(StreamActionListener(StreamAction.Play_Pause))
        flagButton?.setOnClickListener(VideoStreamClickListener(onFlag= true))
        try {
            closeButton?.setOnClickListener(StreamActionListener(StreamAction.Close))
        } catch (e: Exception) {
            ValtaTroPopupDialog("", ExitDialogCallback(this))
        }

        // Back and save use listener classes from app.valtatro with integer arguments, not the
        // inner classes of the same names below.
        backButton?.setOnClickListener(app.valtatro.VideoStreamClickListener(this, 1))
        saveButton?.setOnClickListener(app.valtatro.StreamActionListener(this, 0))
        // Sets the starting button state for the mode. Only PICK_REPORT_START and
        // LICENSE_NUMBER_FRAME change anything.
        when (viewModel.reportState) {
            CaptureMode.PICK_REPORT_START -> {
                backButton?.visibility = View.GONE
                saveButton?.let { button ->
                    SLStreamerMenuButton.updateButton(
                        button = button,
                        enableButton = true
                    )
                }
            }
            CaptureMode.LICENSE_NUMBER_FRAME ->{
                backButton?.visibility = View.VISIBLE
                saveButton?.let { button ->
                    SLStreamerMenuButton.updateButton(
                        button = button,
                        enableButton = false
                    )
                }
            }
            else ->{}
        }
        // In view-only mode sound is on, the mute toggle replaces the speaker and close
        // buttons, and the send button is enabled.
        if (viewModel.isViewOnlyMode) {
            backButton?.visibility = View.GONE
            muteButton?.apply {
                visibility = View.VISIBLE
            }
            updateSoundIcon()
            player?.volume = 1f
            muteButton?.setOnClickListener(VideoStreamClickListener(onMute = true))
            saveButton?.let {
                SLStreamerMenuButton.updateButton(
                    button = it,
                    enableButton = true
                )
            }
            bottomBarText?.visibility = View.INVISIBLE
        }
        // setPlaybackMode then applies the mode's seek and play or pause. Playing visuals are
        // shown only if the player is still set to play after that.
        setPlaybackMode()
        if (player?.playWhenReady == true) showPlayingState()

    }

    /**
     * Reads the position, index and playWhenReady before release, then nulls the field. The null
     * is what lets onResume's player == null check rebuild the player.
     */
    private fun releasePlayer() {
        player?.let { player ->
            savedPosition = player.currentPosition
            savedWindowIndex = player.currentMediaItemIndex
            playWhenReady = player.playWhenReady
            player.release()
        }
        player = null
    }

    /**
     * Places the flag image over the time bar at a fraction of the bar's width, then enables save.
     * Nothing happens unless both the time bar and the player exist.
     */
    fun updateProgressFlag(progressAfterPickReport: Long?) {
        timeBar?.let { timeBar ->
            player?.let { player ->
                progressFlag?.visibility = View.VISIBLE
                progressFlagPoint?.visibility = View.VISIBLE
                val layoutParams: ViewGroup.LayoutParams? = progressFlag?.layoutParams
                val marginLayoutParams: ViewGroup.MarginLayoutParams? = layoutParams as? ViewGroup.MarginLayoutParams

                // The bar width is in pixels with 26 dp subtracted. For example, with density 2
                // and a 1000 px bar this gives 1000 - 52 = 948.
                val progressBarWidth =
                    timeBar.width - (26 * requireContext().resources.displayMetrics.density)

                // With a supplied value, progress is measured against the stored durationMs,
                // otherwise against the live position and duration, e.g. 30000 / 60000 = 0.5.
                val progress = if (viewModel.durationMs != null && progressAfterPickReport != null) {
                    val start = progressAfterPickReport.toFloat()
                    val end = viewModel.durationMs!!
                    // calculate the progress of the player

                    start / end
                } else {
                    val start = player.currentPosition.toFloat()
                    val end = player.duration
                    // calculate the progress of the player

                    start / end
                }

                // Continuing the example, a progress of 0.5 gives 474. marginStart is then 474 +
                // (2 × 2) − (17 × 2) = 444 px.
                val progressMargin = progressBarWidth * progress
                // Set the marginStart of the holder to the progress of the player multiplied by the width of the progress bar
                marginLayoutParams?.marginStart = progressMargin.toInt() + (2 * requireContext().resources.displayMetrics.density).toInt() - (17 * requireContext().resources.displayMetrics.density).toInt()

                // Update the layout of the holder view
                progressFlag?.layoutParams = marginLayoutParams
                // A null argument means the flag was just set from the live position, so that
                // position and duration are stored. Redrawing from a supplied value leaves the
                // stored pair unchanged.
                if (progressAfterPickReport == null) {
                    // Stores the flagged position and the duration
                    viewModel.seekPosition = player.currentPosition
                    viewModel.durationMs = player.duration

                }
                saveButton?.setButtonEnabled(true)
            }
        }
    }

    fun updateSoundIcon() {
        // Muted shows the disabled sound icon.
        if (viewModel.isMuted) {
            muteButton?.apply {
                SLStreamerMenuButton.updateButton(
                    button = this,
                    iconDrawable = R.drawable.sound_disabled_ic
                )
            }
        } else {
            muteButton?.apply {
                SLStreamerMenuButton.updateButton(
                    button = this,
                    iconDrawable = R.drawable.sound_enabled_ic
                )
            }
        }
    }

    /**
     * lockPortrait and lockLandscape differ only in the requested orientation. Both stretch the
     * player to its parent and hide the system bars again.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun lockPortrait() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val params = viewBinding.player.layoutParams as FrameLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        viewBinding.player.layoutParams = params
        hideSystemUi()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun lockLandscape() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val params = viewBinding.player.layoutParams as FrameLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        viewBinding.player.layoutParams = params
        hideSystemUi()
    }

    @SuppressLint("InlinedApi")
    fun hideSystemUi() {
        WindowCompat.setDecorFitsSystemWindows(slValtaTroActivity.window, false)
        val windowInsetsController =
            WindowCompat.getInsetsController(slValtaTroActivity.window, viewBinding.player)
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * onPauseEnabled is true for a user pause and for the mode setup paths, and false when
     * playback ends. It only decides whether the flag button appears in PICK_REPORT_START.
     */
    fun showPausedState(onPauseEnabled: Boolean) {
        timeBar?.setScrubberColor(
            ContextCompat.getColor(
                requireContext(), R.color.medium_pink
            )
        )
        playPauseButton?.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.sl_custom_exo_player_play_circle
            )
        )
        // Bottom text and flag button change only outside view-only mode.
        if (viewModel.isViewOnlyMode == false) {
            when (viewModel.reportState) {
                CaptureMode.PICK_REPORT_START -> {
                    bottomBarText?.text =
                        getString(R.string.sl_custom_streamer_flag_report_start_paused)
                    if (onPauseEnabled){
                        flagButton?.visibility = View.VISIBLE
                    }
                }

                // In this mode, save is enabled while paused and disabled again by
                // showPlayingState. This lets a frame be chosen only while the video is stopped.
                CaptureMode.LICENSE_NUMBER_FRAME -> {
                    saveButton?.setButtonEnabled(true)
                    flagButton?.visibility = View.INVISIBLE
                    bottomBarText?.text =
                        getString(R.string.sl_custom_streamer_changing_text_license_plate_mode_play)
                }

                else -> {
                    flagButton?.visibility = View.INVISIBLE
                }
            }
        }
    }
    /**
     * Unlike showPausedState, this runs regardless of view-only mode. It hides the flag button in
     * every mode.
     */
    fun showPlayingState() {
        timeBar?.setScrubberColor(
            ContextCompat.getColor(
                requireContext(), R.color.highlights_teal
            )
        )
        playPauseButton?.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.sl_custom_exo_player_pause_circle
            )
        )
        when (viewModel.reportState) {
            CaptureMode.PICK_REPORT_START -> {
                bottomBarText?.text = getString(R.string.sl_custom_streamer_flag_report_start)
            }

            CaptureMode.LICENSE_NUMBER_FRAME -> {
                saveButton?.setButtonEnabled(false)
                bottomBarText?.text = getString(R.string.sl_custom_streamer_changing_text_license_plate_mode_play)
            }

            else -> {}
        }
        flagButton?.visibility = View.INVISIBLE
    }

    /**
     * A non-null captureMode is written to the view model first, so the branch below and later
     * calls all see the new mode.
     */
    fun setPlaybackMode(captureMode: CaptureMode? = null) {
        if (captureMode != null) {
            viewModel.reportState = captureMode
        }
        when (viewModel.reportState) {
            // Here the playhead moves to pausedPosition, or to 0 when that is null, but the play
            // or pause state is left as it was. The coroutine helper is given the fragment itself.
            CaptureMode.PICK_REPORT_START -> {
                backButton?.visibility = View.GONE
                saveButton?.apply {
                    SLStreamerMenuButton.updateButton(
                        button = this,
                        enableButton = !viewModel.isViewOnlyMode
                    )
                }
                lifecycleScope.launch { setPickReportStartModeCoroutine(this@SLVideoSteamFragment) }
                player?.seekTo(viewModel.pausedPosition ?: 0L)
            }
            // Hides all flag views, because the flag only belongs to PICK_REPORT_START.
            CaptureMode.LICENSE_NUMBER_FRAME -> {
                saveButton?.setButtonEnabled(false)
                backButton?.visibility = View.VISIBLE
                saveButton?.apply {
                    SLStreamerMenuButton.updateButton(
                        button = this,
                        enableButton = false
                    )
                }
                progressFlag?.visibility = View.INVISIBLE
                progressFlagPoint?.visibility = View.INVISIBLE
                flagButton?.visibility = View.INVISIBLE

                // resume paused at the saved position, otherwise play from the start
                viewModel.pausedPosition?.let { position ->
                    player?.seekTo(position)
                    player?.pause()
                    showPausedState(true)
                } ?: run {
                    player?.seekTo(0)
                    player?.play()
                    showPlayingState()
                }
            }
            else -> {}
        }

    }

    /**
     * setPlaybackMode runs before the rebuild check. Above API 23 it acts on the player created in
     * onStart. At API 23 and below the player is still null here, so its player calls do nothing
     * and initPlayer applies the mode itself.
     */
    override fun onResume() {
        super.onResume()
        progressFlag?.visibility = View.INVISIBLE
        progressFlagPoint?.visibility = View.INVISIBLE

        setPlaybackMode()
        // A null wasPlaying, as on the first resume or when no player existed at pause, skips
        // this. Only an explicit false re-pauses, and only in PICK_REPORT_START.
        if (viewModel.wasPlaying != null && viewModel.wasPlaying == false
        ) {
            if (viewModel.reportState == CaptureMode.PICK_REPORT_START) {
                player?.pause()
                showPausedState(true)
            }
        }
        hideSystemUi()
        // The player lives from onResume to onPause at API 23 and below, and from onStart to
        // onStop above it. A null player also re-runs initPlayer, for instance after it returned
        // early on a blank streamUrl.
        if (Util.SDK_INT <= 23 || player == null) {
            initPlayer()
        }

        // After a 300 ms delay, reveals the bottom bar, seek buttons and scrubber if the bar is
        // not already visible. The coroutine runs in the fragment's lifecycleScope.
        lifecycleScope.launch {
            delay(300)
            if(bottomBar?.visibility != View.VISIBLE) {
                bottomBar?.visibility = View.VISIBLE
                rewind?.visibility = View.VISIBLE
                fastForward?.visibility = View.VISIBLE
                fastForward?.visibility = View.VISIBLE
                timeBar?.showScrubber()
            }
        }
    }

    override fun onPause() {
        // Saved before release; onResume and setPlaybackMode read pausedPosition and wasPlaying.
        // Both become null when no player exists.
        viewModel.pausedPosition = player?.currentPosition
        viewModel.wasPlaying = player?.isPlaying
        super.onPause()
        // release the player
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    /**
     * onStart and onStop form the player's lifetime above API 23. They mirror the onResume and
     * onPause pair used at or below it.
     */
    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT > 23) {
            initPlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
    }

    /**
     * The flags are checked in order: mute, then speaker, then flag, and only the first true one
     * acts. A listener with all three false does nothing on click.
     */
    inner class VideoStreamClickListener(
        private val onMute: Boolean = false,
        private val onSpeaker: Boolean = false,
        private val onFlag: Boolean = false

    ) : View.OnClickListener {
        override fun onClick(v: View) {
            if (onMute) {
                // Toggles the stored mute state and matches the volume to it: 0 when muted, 1
                // otherwise.
                viewModel.isMuted = !viewModel.isMuted
                updateSoundIcon()
                if (viewModel.isMuted == true) {
                    player?.volume = 0f
                } else {
                    player?.volume = 1f
                }
            } else if (onSpeaker) {
                // Always mutes rather than toggling. It also switches the controls to the playing
                // visuals.
                viewModel.isMuted = true
                updateSoundIcon()
                player?.volume = 0f
                showPlayingState()
            } else if(onFlag) {
                // Runs app.valtatro's pickReportStart for this fragment in lifecycleScope.
                lifecycleScope.launch {pickReportStart(this@SLVideoSteamFragment)}
            }
        }
    }

    /**
     * Maps each StreamAction to player and UI changes.
     */
    inner class StreamActionListener(private val action: StreamAction) :
        View.OnClickListener {
        override fun onClick(v: View) {
            when (action) {
                StreamAction.Play_Pause -> {
                    // Decides by playWhenReady, not isPlaying, so a buffering player is treated as
                    // playing and gets paused; an ended player replays from the start.
                    if (player?.playWhenReady == true && player?.playbackState != Player.STATE_ENDED) {
                        showPausedState(true)
                        player?.pause()
                    } else {
                        showPlayingState()
                        flagButton?.visibility = View.INVISIBLE
                        if (player?.playbackState == Player.STATE_ENDED) player?.seekTo(0)
                        player?.play()
                    }

                }

                // Sets unmuted directly, whatever the current state, instead of toggling like the
                // mute button.
                StreamAction.UnMute -> {
                    viewModel.isMuted = false
                    player?.volume = 1f
                    updateSoundIcon()

                }
                // Passes the same view to app.valtatro's StreamActionListener with argument 1 and
                // lets it handle the close.
                StreamAction.Close -> {
                    app.valtatro.StreamActionListener(this@SLVideoSteamFragment, 1).onClick(v)
                }

            }
        }
    }

    /**
     * When a PixelCopy finishes, navigates to the license plate crop screen. It does this whatever
     * copyResult reports.
     */
    inner class LicensePlateNavigator : PixelCopy.OnPixelCopyFinishedListener {
        override fun onPixelCopyFinished(copyResult: Int) {
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_SLVideoSteamFragment_to_licensePlateCropFragment))
        }

    }
}

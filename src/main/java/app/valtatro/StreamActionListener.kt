package app.valtatro

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import androidx.media3.common.Player
import app.ui.dialog.ValtaTroPopupDialog
import com.pridalor.R
import com.pridalor.ui.dashboard.reports.completion.ValtaTroActivity
import com.pridalor.ui.dashboard.reports.completion.SLVideoSteamFragment

/**
 * Generic OnClickListener. The actual use case is determined by the [action] parameter:
 * 0 handles the shutter button, 1 the close button and any other value play/pause.
 */

class StreamActionListener(
    val fragment: SLVideoSteamFragment,
    val action: Int
) : View.OnClickListener {

    /**
     * Dispatch depends only on the action fixed at construction, so one instance per button is
     * needed; the view argument is ignored.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Shutter taps outside the two listed capture modes do nothing.
                when (fragment.viewModel.reportState) {
                    CaptureMode.PICK_REPORT_START -> {
                        fragment.setPlaybackMode(CaptureMode.LICENSE_NUMBER_FRAME)
                    }
                    CaptureMode.LICENSE_NUMBER_FRAME -> {
                        // The cast throws if the player renders to a view that is not a
                        // SurfaceView.
                        val videoSurfaceView = fragment.viewBinding.player.videoSurfaceView as SurfaceView
                        // The bitmap matches the surface size; it is assigned before the copy so
                        // the listener can read it from the view model when the copy completes on
                        // the main thread.
                        fragment.viewModel.snapshot = Bitmap.createBitmap(
                            videoSurfaceView.width, videoSurfaceView.height, Bitmap.Config.ARGB_8888
                        )

                        // Copies the current video frame into the snapshot bitmap.
                        fragment.viewModel.snapshot!!.let { bmp ->
                            PixelCopy.request(
                                videoSurfaceView, bmp,
                                fragment.LicensePlateNavigator(),
                                Handler(Looper.getMainLooper())
                            )
                        }
                    }
                    else -> { }
                }
            }
            1 -> {

                // Outside view-only mode, leaving asks for confirmation; in view-only mode
                // the close button marks the report not completed without asking.
                if (!fragment.viewModel.isViewOnlyMode) {
                    ValtaTroPopupDialog(
                        title = fragment.getString(R.string.sl_custom_exo_streamer_close_popup_title),
                        listener = ConfirmExitDialogCallback(fragment)
                    ).show(fragment.parentFragmentManager, "slCropFragmentExitButton")
                } else {
                    fragment.slValtaTroActivity.onCompletionStatusChosen(ValtaTroActivity.ResultState.NOT_COMPLETED)
                }
            }
            else -> {

                // With no player the tap is ignored.
                fragment.player?.let { videoPlayer ->
                    when {
                        // Pauses while the video is playing or buffering.
                        videoPlayer.isPlaying || videoPlayer.playbackState == Player.STATE_BUFFERING -> {
                            videoPlayer.pause()
                            // Controls are shown again after pausing so the user can resume.
                            fragment.showPausedState(true)
                        }
                        // Plays video from the beginning once it has ended.
                        videoPlayer.playbackState == Player.STATE_ENDED -> {
                            // Restarts at position 0.
                            videoPlayer.seekTo(0L)
                            videoPlayer.play()
                            fragment.showPlayingState()
                        }
                        // Plays video from the last known position.
                        else -> {
                            videoPlayer.play()
                            fragment.showPlayingState()
                        }
                    }
                }
            }
        }
    }
}

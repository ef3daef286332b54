/*
 * Click listener for the video stream screen; the action code fixed at construction picks one of
 * three behaviours. Code 0 hands the click to a new StreamActionListener with code 0. Code 1 acts
 * only in the LICENSE_NUMBER_FRAME state: it switches to PICK_REPORT_START, seeks, enables the
 * save button and starts playback. Any other code flips the muted flag, refreshes the sound icon
 * and toggles the player volume between 0 and 1.
 */
package app.valtatro;

import android.view.View;

import com.pridalor.ui.customComponents.compnents.recording.SLStreamerMenuButton;
import com.pridalor.ui.dashboard.reports.completion.SLVideoSteamFragment;

import androidx.media3.exoplayer.ExoPlayer;

public final class VideoStreamClickListener implements View.OnClickListener {
    public final int action;
    public final SLVideoSteamFragment fragment;
    public VideoStreamClickListener(SLVideoSteamFragment sLVideoSteamFragment, int action) {
        this.action = action;
        this.fragment = sLVideoSteamFragment;
    }
    @Override
    public final void onClick(View view) {
        Float volume;
        switch (action) {
            case 0:
                // Completes the capture step the shutter is at.
                new StreamActionListener(fragment, 0).onClick(view);
                return;
            case 1:
                CaptureMode mode = fragment.getViewModel().getReportState();
                switch (mode) {
                    case LICENSE_NUMBER_FRAME:
                        // Leave the plate frame and let the user pick where the report starts
                        fragment.setPlaybackMode(CaptureMode.PICK_REPORT_START);
                        ExoPlayer player = fragment.getPlayer();
                        if (player != null) {
                            Long startPosition = fragment.getViewModel().getSeekPosition();
                            // With no stored seek position, the player seeks to 0.
                            player.seekTo(startPosition != null ? startPosition.longValue() : 0L);
                        }
                        SLStreamerMenuButton menuButton = fragment.getSaveButton();
                        if (menuButton != null) {
                            // Enables the button; its icon stays as it is.
                            SLStreamerMenuButton.updateButton(menuButton, null, Boolean.TRUE);
                        }
                        ExoPlayer player2 = fragment.getPlayer();
                        if (player2 != null) {
                            // play() runs after the seek, so playback starts from the chosen
                            // position.
                            player2.play();
                        }
                        fragment.showPlayingState();
                        return;
                    default:
                        // Any other report state makes code 1 a no-op.
                        break;
                }
                return;
            default:
                // The flag is flipped from its own value, while the volume steps below read the
                // player's volume separately.
                fragment.getViewModel().setMuted(!fragment.getViewModel().isMuted());
                fragment.updateSoundIcon();
                ExoPlayer player3 = fragment.getPlayer();
                if (player3 != null) {
                    volume = player3.getVolume();
                } else {
                    volume = null;
                }
                // Silent player gets full volume back, otherwise it is silenced
                if (volume == null || volume.floatValue() != 0.0f) {
                    ExoPlayer player4 = fragment.getPlayer();
                    if (player4 != null) {
                        player4.setVolume(0.0f);
                    }
                } else {
                    ExoPlayer player4 = fragment.getPlayer();
                    if (player4 != null) {
                        player4.setVolume(1.0f);
                    }
                }
                return;
        }
    }
}

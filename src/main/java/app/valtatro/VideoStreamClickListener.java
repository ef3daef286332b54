package app.valtatro;

import android.view.View;

import com.pridalor.ui.customComponents.compnents.recording.SLStreamerMenuButton;
import com.pridalor.ui.dashboard.reports.completion.SLVideoSteamFragment;

import player.StreamPlayer;
import runtime.Intrinsics;

/**
 * Action 0 completes capture, 1 leaves the plate frame, any other value toggles mute.
 */
public final class VideoStreamClickListener implements View.OnClickListener {
    public final int action;
    public final SLVideoSteamFragment fragment;
    public VideoStreamClickListener(SLVideoSteamFragment sLVideoSteamFragment, int i) {
        this.action = i;
        this.fragment = sLVideoSteamFragment;
    }
    @Override
    public final void onClick(View view) {
        int defaultCount;
        Float mVolume;
        int action = this.action;
        SLVideoSteamFragment fragment = this.fragment;
        switch (action) {
            case 0:
                defaultCount = SLVideoSteamFragment.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Passes null to completeCapture.
                fragment.completeCapture(null);
                return;
            case 1:
                defaultCount = SLVideoSteamFragment.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only in LICENSE_NUMBER_FRAME does action 1 do anything; other modes return
                // untouched.
                CaptureMode mode = fragment.getViewModel().captureMode;
                switch (mode) {
                    case LICENSE_NUMBER_FRAME:
                        // Leave the plate frame and let the user pick where the report starts
                        fragment.setCaptureMode(CaptureMode.PICK_REPORT_START);
                        StreamPlayer player = fragment.player;
                        if (player != null) {
                            Long startPosition = fragment.getViewModel().startPosition;
                            // Seeks to the stored start, or to 0 when none is stored.
                            player.seekToCurrentItem(5, startPosition != null ? startPosition.longValue() : 0L);
                        }
                        SLStreamerMenuButton menuButton = fragment.menuButton;
                        if (menuButton != null) {
                            // Passes true in updateButton's third argument; the others stay unset
                            // through the mask 15.
                            SLStreamerMenuButton.updateButton(menuButton, null, null, Boolean.TRUE, 15);
                        }
                        StreamPlayer player2 = fragment.player;
                        if (player2 != null) {
                            player2.play();
                        }
                        fragment.showReportStartControls(true);
                        View view2 = fragment.licenseFrameOverlay;
                        if (view2 != null) {
                            // 8 is View.GONE, so the hidden overlay also takes no layout space.
                            view2.setVisibility(8);
                            return;
                        }
                        return;
                    default:
                        break;
                }
                return;
            default:
                defaultCount = SLVideoSteamFragment.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The muted flag flips before the button redraws, so the icon shows the new state.
                fragment.getViewModel().muted = !fragment.getViewModel().muted;
                fragment.updateMuteButton();
                StreamPlayer player3 = fragment.player;
                if (player3 != null) {
                    // Volume is read on the player's own thread check before use.
                    player3.verifyThread();
                    mVolume = player3.volume;
                } else {
                    mVolume = null;
                }
                // Silent player gets full volume back, otherwise it is silenced
                if (mVolume == null || mVolume.floatValue() != 0.0f) {
                    StreamPlayer player4 = fragment.player;
                    if (player4 != null) {
                        player4.setVolume(0.0f);
                    }
                } else {
                    StreamPlayer player4 = fragment.player;
                    if (player4 != null) {
                        player4.setVolume(1.0f);
                    }
                }
                return;
        }
    }
}

/*
 * Inflates the stream screen and keeps its root frame and the player view inside it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;

import com.pridalor.R;

public final class PlayerContainer {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final PlayerView player;

  public PlayerContainer(@NonNull FrameLayout container, @NonNull PlayerView player) {
    this.container = container;
    this.player = player;
  }

  /**
   * Inflates the stream screen's layout: a frame holding the player view.
   */
  @NonNull
  public static PlayerContainer inflate(@NonNull LayoutInflater inflater) {
    FrameLayout root = (FrameLayout) inflater.inflate(R.layout.sl_video_stream_fragment, null, false);
    // findViewById infers PlayerView from the parameter type, so a view of another class throws
    // ClassCastException, and a missing id yields null.
    return new PlayerContainer(root, root.findViewById(R.id.sl_video_stream_player));
  }
}

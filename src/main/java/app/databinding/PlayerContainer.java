package app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;

/**
 * Plain holder pairing a player view with its frame. It is not a data binding.
 */
public final class PlayerContainer {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final PlayerView player;

  public PlayerContainer(@NonNull FrameLayout container, @NonNull PlayerView player) {
    this.container = container;
    this.player = player;
  }
}

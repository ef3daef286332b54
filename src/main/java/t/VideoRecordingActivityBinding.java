package t;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.pridalor.R;

/**
 * View binding of video_recording_activity: the frame (rootViews) that holds the camera fragment.
 */
public final class VideoRecordingActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Private; inflate is the only way to get an instance.
   */
  private VideoRecordingActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoRecordingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached; the cast throws ClassCastException unless the
    // layout's root is a FrameLayout.
    return new VideoRecordingActivityBinding((FrameLayout) inflater.inflate(R.layout.video_recording_activity, null, false));
  }
}

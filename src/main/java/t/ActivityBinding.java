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
public final class ActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityBinding((FrameLayout) inflater.inflate(R.layout.video_recording_activity, null, false));
  }
}

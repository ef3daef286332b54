package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.pridalor.R;
import com.pridalor.ui.customComponents.compnents.recording.CustomRecordingVideoButton;

/**
 * View binding of video_recording_fragment.
 */
public final class VideoRecordingFragmentBinding implements ViewBinding {
  /**
   * The cast in bind requires video_recording_fragment's root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView cameraUiBackButton;
  @NonNull
  public final View cameraUiBackgroundBlueFilter;
  @NonNull
  public final View cameraUiBackgroundTopFilter;
  @NonNull
  public final CustomRecordingVideoButton cameraUiContainerRecord;
  @NonNull
  public final TextView cameraUiRecordingCounter;
  @NonNull
  public final ConstraintLayout cameraUiRecordingTimeoutContainer;
  @NonNull
  public final TextView cameraUiRecordingTimeoutText;
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private, so instances come only from inflate or bind.
   */
  private VideoRecordingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraUiBackButton, @NonNull View cameraUiBackgroundBlueFilter,
      @NonNull View cameraUiBackgroundTopFilter,
      @NonNull CustomRecordingVideoButton cameraUiContainerRecord,
      @NonNull TextView cameraUiRecordingCounter,
      @NonNull ConstraintLayout cameraUiRecordingTimeoutContainer,
      @NonNull TextView cameraUiRecordingTimeoutText, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.cameraUiBackButton = cameraUiBackButton;
    this.cameraUiBackgroundBlueFilter = cameraUiBackgroundBlueFilter;
    this.cameraUiBackgroundTopFilter = cameraUiBackgroundTopFilter;
    this.cameraUiContainerRecord = cameraUiContainerRecord;
    this.cameraUiRecordingCounter = cameraUiRecordingCounter;
    this.cameraUiRecordingTimeoutContainer = cameraUiRecordingTimeoutContainer;
    this.cameraUiRecordingTimeoutText = cameraUiRecordingTimeoutText;
    this.viewFinder = viewFinder;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrower than ViewBinding's View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoRecordingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added here instead. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.video_recording_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoRecordingFragmentBinding bind(@NonNull View rootView) {
    // Every id below must exist in the layout, since each field is declared @NonNull and none is
    // checked.
    return new VideoRecordingFragmentBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.camera_ui_back_button),
        rootView.findViewById(R.id.camera_ui_background_blue_filter),
        rootView.findViewById(R.id.camera_ui_background_top_filter),
        rootView.findViewById(R.id.camera_ui_container_record),
        rootView.findViewById(R.id.camera_ui_recording_counter),
        rootView.findViewById(R.id.camera_ui_recording_timeout_container),
        rootView.findViewById(R.id.camera_ui_recording_timeout_text),
        rootView.findViewById(R.id.view_finder));
  }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalor.R;

/**
 * Plain holder for the views of license_plate_capture_fragment. It is not a data binding.
 */
public final class LicensePlateCaptureBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView input;

  @NonNull
  public final RecyclerView keypad;

  /**
   * The views are stored exactly as given, with no checks.
   */
  public LicensePlateCaptureBinding(@NonNull View root, @NonNull TextView input,
      @NonNull RecyclerView keypad) {
    this.root = root;
    this.input = input;
    this.keypad = keypad;
  }

  @NonNull
  public static LicensePlateCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true and parent is not null, inflate returns the parent, not the
    // inflated layout. In that case root and both id lookups refer to the parent.
    View root = inflater.inflate(R.layout.license_plate_capture_fragment, parent, attachToParent);
    return new LicensePlateCaptureBinding(root,
        root.findViewById(R.id.license_plate_capture_input),
        root.findViewById(R.id.license_plate_capture_keypad));
  }
}

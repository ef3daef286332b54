package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.canhub.cropper.CropImageView;
import com.pridalor.R;

/**
 * Plain holder for the views of license_plate_crop_fragment. It is not a data binding.
 */
public final class LicensePlateCropBinding {
  @NonNull
  public final View root;

  @NonNull
  public final CropImageView cropImageView;

  public LicensePlateCropBinding(@NonNull View root, @NonNull CropImageView cropImageView) {
    this.root = root;
    this.cropImageView = cropImageView;
  }

  @NonNull
  public static LicensePlateCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent true, inflate returns the parent. The crop view is then
    // searched from the parent.
    View root = inflater.inflate(R.layout.license_plate_crop_fragment, parent, attachToParent);
    return new LicensePlateCropBinding(root,
        root.findViewById(R.id.license_plate_crop_image_view));
  }
}

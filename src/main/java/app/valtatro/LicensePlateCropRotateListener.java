package app.valtatro;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.view.View;

import com.canhub.cropper.CropImageView;
import com.pridalor.ui.dashboard.reports.completion.LicensePlateCropFragment;

import app.databinding.LicensePlateCropBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 toggles the screen orientation lock; any other value saves the crop.
 */
public final class LicensePlateCropRotateListener implements View.OnClickListener {

    public final int action;

    public final LicensePlateCropFragment fragment;

    public LicensePlateCropRotateListener(LicensePlateCropFragment licensePlateCropFragment, int action) {
        this.action = action;
        this.fragment = licensePlateCropFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Landscape turns to portrait; any other value, including unspecified, locks
                // landscape.
                if (fragment.requireActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    // Landscape -> Portrait
                    fragment.lockPortrait();
                } else {
                    // Portrait -> Landscape
                    fragment.lockLandscape();
                }
                return;
            default:
                LicensePlateCropBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);

                CropImageView cropView = binding.cropImageView;
                Intrinsics.checkNotNullExpressionValue(cropView, "binding.cropImageView");
                // Saves the crop; the result goes to the crop-complete listener.
                cropView.croppedImageAsync(Bitmap.CompressFormat.JPEG, 90, 0, 0, CropImageView.RequestSizeOptions.RESIZE_INSIDE, null);
                return;
        }
    }
}

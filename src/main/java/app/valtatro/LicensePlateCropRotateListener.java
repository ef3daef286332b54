package app.valtatro;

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

    public LicensePlateCropRotateListener(LicensePlateCropFragment licensePlateCropFragment, int i) {
        this.action = i;
        this.fragment = licensePlateCropFragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultCount;
        int i = this.action;
        LicensePlateCropFragment fragment2 = this.fragment;
        switch (i) {
            case 0:
                defaultCount = LicensePlateCropFragment.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // Requested orientation 0 is landscape; any other value, including unspecified,
                // locks landscape.
                if (fragment2.requireActivity().getRequestedOrientation() == 0) {
                    // Landscape -> Portrait
                    fragment2.lockPortrait();
                } else {
                    // Portrait -> Landscape
                    fragment2.lockLandscape();
                }
                return;
            default:
                defaultCount = LicensePlateCropFragment.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                LicensePlateCropBinding binding2 = fragment2.binding;
                Intrinsics.checkNotNull(binding2);

                CropImageView cropView2 = binding2.cropImageView;
                Intrinsics.checkNotNullExpressionValue(cropView2, "binding.cropImageView");
                // Saves the crop; the result goes to the crop-complete listener.
                cropView2.croppedImageAsync(Bitmap.CompressFormat.JPEG, 90, 0, 0, CropImageView.RequestSizeOptions.RESIZE_INSIDE, null);
                return;
        }
    }
}

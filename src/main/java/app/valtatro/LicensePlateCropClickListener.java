package app.valtatro;

import android.graphics.Bitmap;
import android.view.View;

import com.canhub.cropper.CropImageView;
import com.canhub.cropper.CropOverlayView;
import com.pridalor.R;
import com.pridalor.ui.dashboard.reports.completion.LicensePlateCropFragment;

import app.databinding.LicensePlateCropBinding;
import app.ui.dialog.ValtaTroPopupDialog;
import extensions.AppExtensions;
import navigation.NavigationAction;
import runtime.Intrinsics;

/**
 * Action 0 resets cropping, 1 goes on to the video stream, any other value asks before closing.
 */
public final class LicensePlateCropClickListener implements View.OnClickListener {

    public final int action;

    public final LicensePlateCropFragment fragment;

    public LicensePlateCropClickListener(LicensePlateCropFragment licensePlateCropFragment, int i) {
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
                LicensePlateCropBinding binding2 = fragment2.binding;
                Intrinsics.checkNotNull(binding2);

                // Reset the crop view and its crop window, then show the original bitmap again
                CropImageView cropView2 = binding2.cropImageView;
                // Scale back to 1 and offsets to 0, undoing any zoom or pan.
                cropView2.O = 1.0f;
                cropView2.P = 0.0f;
                cropView2.Q = 0.0f;
                // Rotation state returns to its stored base value and the two flip flags are
                // cleared.
                cropView2.u = cropView2.t;
                cropView2.v = false;
                cropView2.w = false;
                // Relayout with the current size so the reset values take effect.
                cropView2.b(cropView2.getWidth(), cropView2.getHeight(), false, false);
                CropOverlayView overlay2 = cropView2.l;
                Intrinsics.checkNotNull(overlay2);
                // The overlay is only reset when V is set; otherwise the crop window is left as
                // is.
                if (overlay2.V) {
                    overlay2.f();
                    overlay2.invalidate();
                    CropOverlayView.CropWindowChangeListener listener = overlay2.r;
                    if (listener != null) {
                        // Listeners hear of the reset with false passed to onCropWindowChanged.
                        listener.onCropWindowChanged(false);
                    }
                }

                LicensePlateCropFragment fragment3 = this.fragment;
                LicensePlateCropBinding binding3 = fragment3.binding;
                Intrinsics.checkNotNull(binding3);
                // Reloading the view model's bitmap drops any rotation applied to the image
                // itself.
                Bitmap bitmap2 = fragment3.getViewModel().bitmap;
                binding3.cropImageView.setImageBitmap(bitmap2);
                return;
            case 1:
                defaultCount = LicensePlateCropFragment.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                AppExtensions.findNavController(fragment2).navigate(R.id.action_licensePlateCropFragment_to_SLVideoSteamFragment, new NavigationAction(R.id.action_licensePlateCropFragment_to_SLVideoSteamFragment).arguments);
                return;
            default:
                defaultCount = LicensePlateCropFragment.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                new ValtaTroPopupDialog(
                        fragment2.getString(R.string.sl_custom_exo_streamer_close_popup_title),
                        new LicensePlateCropCallback(fragment2),
                        null, 28)
                .show(fragment2.getParentFragmentManager(), "slCropFragmentExitButton");
                return;
        }
    }
}

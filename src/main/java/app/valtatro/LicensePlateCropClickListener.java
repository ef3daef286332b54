package app.valtatro;

import android.graphics.Bitmap;
import android.view.View;

import com.canhub.cropper.CropImageView;
import com.pridalor.R;
import com.pridalor.ui.dashboard.reports.completion.LicensePlateCropFragment;

import app.databinding.LicensePlateCropBinding;
import app.ui.dialog.ValtaTroPopupDialog;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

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
                // Undoes zoom, pan, rotation and flips and resets the crop window.
                cropView2.resetCropRect();

                LicensePlateCropFragment fragment3 = this.fragment;
                LicensePlateCropBinding binding3 = fragment3.binding;
                Intrinsics.checkNotNull(binding3);
                // Reloading the view model's bitmap drops any rotation applied to the image
                // itself.
                Bitmap bitmap2 = fragment3.getViewModel().getSnapshot();
                binding3.cropImageView.setImageBitmap(bitmap2);
                return;
            case 1:
                defaultCount = LicensePlateCropFragment.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                NavHostFragment.findNavController(fragment2).navigate(R.id.action_licensePlateCropFragment_to_SLVideoSteamFragment, new ActionOnlyNavDirections(R.id.action_licensePlateCropFragment_to_SLVideoSteamFragment).getArguments());
                return;
            default:
                defaultCount = LicensePlateCropFragment.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                new ValtaTroPopupDialog(
                        fragment2.getString(R.string.sl_custom_exo_streamer_close_popup_title),
                        new LicensePlateCropCallback(fragment2))
                .show(fragment2.getParentFragmentManager(), "slCropFragmentExitButton");
                return;
        }
    }
}

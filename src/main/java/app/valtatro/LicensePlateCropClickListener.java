/*
 * Click listener for the license plate crop screen; the action code fixed at construction picks
 * the behaviour. Action 0 resets the crop view and loads the view model's snapshot bitmap back
 * into it. Action 1 navigates to the video stream screen. Any other code shows the close popup
 * with a callback bound to the fragment.
 */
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

public final class LicensePlateCropClickListener implements View.OnClickListener {

    public final int action;

    public final LicensePlateCropFragment fragment;

    public LicensePlateCropClickListener(LicensePlateCropFragment licensePlateCropFragment, int action) {
        this.action = action;
        this.fragment = licensePlateCropFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                LicensePlateCropBinding binding = fragment.binding;
                // Throws if binding is null, so action 0 must only fire while the fragment's view
                // binding is set.
                Intrinsics.checkNotNull(binding);

                // Reset the crop view and its crop window, then show the original bitmap again
                CropImageView cropView = binding.cropImageView;
                // Undoes zoom, pan, rotation and flips and resets the crop window.
                cropView.resetCropRect();

                // The snapshot is read at click time and set after the reset, so the view shows
                // that bitmap with a fresh crop window.
                Bitmap snapshot = fragment.getViewModel().getSnapshot();
                binding.cropImageView.setImageBitmap(snapshot);
                return;
            case 1:
                // As on the capture screen, the ActionOnlyNavDirections bundle is empty, so no
                // arguments reach the stream screen.
                NavHostFragment.findNavController(fragment).navigate(R.id.action_licensePlateCropFragment_to_SLVideoSteamFragment, new ActionOnlyNavDirections(R.id.action_licensePlateCropFragment_to_SLVideoSteamFragment).getArguments());
                return;
            default:
                // Shown through the parent fragment manager under the tag
                // "slCropFragmentExitButton", not the capture screen's "closeButton".
                new ValtaTroPopupDialog(
                        fragment.getString(R.string.sl_custom_exo_streamer_close_popup_title),
                        new LicensePlateCropCallback(fragment))
                .show(fragment.getParentFragmentManager(), "slCropFragmentExitButton");
                return;
        }
    }
}

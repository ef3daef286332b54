package app.valtatro;

import android.view.View;

import com.pridalor.R;
import com.pridalor.ui.dashboard.reports.completion.LicensePlateCaptureFragment;

import app.ui.dialog.ValtaTroPopupDialog;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 opens the crop screen; any other value asks for confirmation before closing.
 */
public final class LicensePlateCaptureClickListener implements View.OnClickListener {

    public final int action;

    public final LicensePlateCaptureFragment fragment;

    public LicensePlateCaptureClickListener(LicensePlateCaptureFragment licensePlateCaptureFragment, int i) {
        this.action = i;
        this.fragment = licensePlateCaptureFragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultCount;
        int i = this.action;
        LicensePlateCaptureFragment fragment2 = this.fragment;
        switch (i) {
            case 0:
                defaultCount = LicensePlateCaptureFragment.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // Navigates with the action's own argument bundle, so no extra arguments are
                // passed.
                NavHostFragment.findNavController(fragment2).navigate(R.id.action_licensePlateCaptureFragment_to_licensePlateCropFragment, new ActionOnlyNavDirections(R.id.action_licensePlateCaptureFragment_to_licensePlateCropFragment).getArguments());
                return;
            default:
                defaultCount = LicensePlateCaptureFragment.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // The tag "closeButton" names this dialog in the parent fragment manager.
                new ValtaTroPopupDialog(
                        fragment2.getString(R.string.sl_custom_exo_streamer_close_popup_title),
                        new LicensePlateCaptureCallback(fragment2))
                .show(fragment2.getParentFragmentManager(), "closeButton");
                return;
        }
    }
}

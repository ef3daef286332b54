/*
 * Click listener for the license plate capture screen; the action code fixed at construction picks
 * the behaviour. Action 0 navigates to the crop screen. Every other code shows a popup dialog
 * titled with the close-popup string, with a callback bound to the fragment, tagged "closeButton".
 */
package app.valtatro;

import android.view.View;

import com.pridalor.R;
import com.pridalor.ui.dashboard.reports.completion.LicensePlateCaptureFragment;

import app.ui.dialog.ValtaTroPopupDialog;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

public final class LicensePlateCaptureClickListener implements View.OnClickListener {

    public final int action;

    public final LicensePlateCaptureFragment fragment;

    public LicensePlateCaptureClickListener(LicensePlateCaptureFragment licensePlateCaptureFragment, int action) {
        this.action = action;
        this.fragment = licensePlateCaptureFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // ActionOnlyNavDirections carries no arguments, so navigate gets an empty Bundle
                // along with the same action id.
                NavHostFragment.findNavController(fragment).navigate(R.id.action_licensePlateCaptureFragment_to_licensePlateCropFragment, new ActionOnlyNavDirections(R.id.action_licensePlateCaptureFragment_to_licensePlateCropFragment).getArguments());
                return;
            default:
                // The dialog is shown through the parent fragment manager, so a lookup by its tag
                // must go through that same manager.
                new ValtaTroPopupDialog(
                        fragment.getString(R.string.sl_custom_exo_streamer_close_popup_title),
                        new LicensePlateCaptureCallback(fragment))
                .show(fragment.getParentFragmentManager(), "closeButton");
                return;
        }
    }
}

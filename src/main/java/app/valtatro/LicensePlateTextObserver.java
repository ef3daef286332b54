/*
 * Observer for the capture screen's plate text. On each new string it enables or disables the save
 * button by length, then writes the text into the binding's input field.
 */
package app.valtatro;

import androidx.lifecycle.Observer;

import com.pridalor.ui.customComponents.compnents.recording.SLStreamerMenuButton;
import com.pridalor.ui.dashboard.reports.completion.LicensePlateCaptureFragment;

import app.databinding.LicensePlateCaptureBinding;

public final class LicensePlateTextObserver implements Observer {

    public final LicensePlateCaptureFragment fragment;
    public final LicensePlateCaptureBinding binding;

    public LicensePlateTextObserver(LicensePlateCaptureFragment licensePlateCaptureFragment, LicensePlateCaptureBinding binding) {
        this.fragment = licensePlateCaptureFragment;
        this.binding = binding;
    }

    @Override
    public void onChanged(Object value) {
        // A value that is not a String fails here with ClassCastException.
        String currentPlate = (String) value;

        // Saving is only allowed once the plate has more than four characters
        SLStreamerMenuButton saveButton = fragment.getSaveButton();
        if (saveButton != null) {
            // More than four characters enables the button: "AB123" enables it and "AB12" disables
            // it. With no save button the check is skipped, but the text is still set.
            saveButton.setButtonEnabled(currentPlate.length() > 4);
        }

        binding.input.setText(currentPlate);
    }
}

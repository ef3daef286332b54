package app.ui.listeners;

import android.view.View;

import app.databinding.CustomEditTextBoxBaseBinding;

import com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards focus from the wrapper view to the inner EditText.
 */
public final class EditTextFocusListener implements View.OnFocusChangeListener {

    public final CustomEditTextBoxBaseBinding binding;

    public EditTextFocusListener(CustomEditTextBoxBaseBinding mBinding) {
        this.binding = mBinding;
    }

    // It request the focus to EditText when the parent's view gains focus
    @Override
    public final void onFocusChange(View view, boolean z) {
                int i = SLCustomEditTextBox.DEFAULT_INDEX;
                CustomEditTextBoxBaseBinding this_apply = binding;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                // Losing focus does nothing; only gaining focus is forwarded.
                if (z) {
                    this_apply.editText.requestFocus();
                }
    }
}

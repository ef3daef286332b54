package app.ui.listeners;

import android.view.View;

import app.databinding.CustomEditTextBoxBaseBinding;

/**
 * Forwards focus from the wrapper view to the inner EditText.
 */
public final class EditTextFocusListener implements View.OnFocusChangeListener {

    public final CustomEditTextBoxBaseBinding binding;

    public EditTextFocusListener(CustomEditTextBoxBaseBinding binding) {
        this.binding = binding;
    }

    // It request the focus to EditText when the parent's view gains focus
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
                // Losing focus does nothing; only gaining focus is forwarded.
                if (hasFocus) {
                    binding.editText.requestFocus();
                }
    }
}

/*
 * Toggles the form's submit button after each edit of the watched text, so the button state
 * follows the current text length.
 */
package app.reportedit2

import android.text.Editable
import android.text.TextWatcher
import app.databinding.FormBinding

class AgreementTextWatcher(
    private val binding: FormBinding,
) : TextWatcher {
    // The send button is enabled once at least 8 characters are entered.
    override fun afterTextChanged(s: Editable?) {
        // A null Editable maps to -1, so it leaves the button disabled.
        if ((s?.length ?: -1) >= 8) {
            binding.submitButton.updateTypeAndEnabled(enabled = true)
        } else {
            binding.submitButton.updateTypeAndEnabled(enabled = false)
        }
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

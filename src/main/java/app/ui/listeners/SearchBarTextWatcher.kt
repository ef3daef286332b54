package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import app.databinding.SLCustomSearchBarBaseBinding

/**
 * Lets the search bar's send button work only while there is text to send.
 */
class SearchBarTextWatcher(private val binding: SLCustomSearchBarBaseBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * Blank text also disables the button: spaces only or null text count as nothing to send.
     */
    override fun afterTextChanged(s: Editable?) {
        binding.sendButtonContainer.isEnabled = !s.isNullOrBlank()
    }
}

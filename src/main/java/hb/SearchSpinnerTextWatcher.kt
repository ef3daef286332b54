package hb

import android.text.Editable
import android.text.TextWatcher
import com.pridalor.ui.customComponents.slCustomSpinner.SLSearchSpinner

/**
 * Filters the search spinner's list by what is typed.
 */
class SearchSpinnerTextWatcher(private val spinner: SLSearchSpinner) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // A null Editable filters by the empty string, and filtering runs after each edit has been
        // applied.
        spinner.filter(s?.toString().orEmpty())
    }
}

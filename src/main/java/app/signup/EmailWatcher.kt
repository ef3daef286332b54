package app.signup

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox
import com.pridalor.ui.login.signup.SignUpFragment

/**
 * Keeps the view model's email in step with the edit text and refreshes the box that goes with it.
 */
class EmailWatcher(
    private val editText: EditText,
    private val fragment: SignUpFragment,
    private val box: SLCustomEditTextBox
    ): TextWatcher  {
    /**
     * The view model is set before onInputChanged so the fragment sees the new email. Focus is
     * tested on editText, while the refresh goes to box.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Only focused edits are passed on, so text set by code does not cause input handling.
        if(editText.hasFocus()){
            fragment.viewModel.email = s.toString()
            fragment.onInputChanged()
            SLCustomEditTextBox.update(box)
        }
    }
    /**
     * Only onTextChanged acts; these two callbacks exist only for the interface.
     */
    override fun afterTextChanged(s: Editable?) {
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}

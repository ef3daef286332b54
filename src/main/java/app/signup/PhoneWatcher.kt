/*
 * Copies each edit into the view model's phone, then calls the fragment's onInputChanged and
 * refreshes the box. Focus is checked on editText rather than on the box, so edits made while
 * editText lacks focus are ignored.
 */
package app.signup

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox
import com.pridalor.ui.login.signup.SignUpFragment

class PhoneWatcher(
    private val editText: EditText,
    private val fragment: SignUpFragment,
    private val box: SLCustomEditTextBox
    ): TextWatcher  {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if(editText.hasFocus()){
            fragment.viewModel.phone = s.toString()
            fragment.onInputChanged()
            SLCustomEditTextBox.update(box)
        }
    }
    override fun afterTextChanged(s: Editable?) {
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}

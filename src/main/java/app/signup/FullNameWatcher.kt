/*
 * Copies each edit of the box into the view model's username, then calls the fragment's
 * onInputChanged and refreshes the box. Edits made while the box has no focus are ignored, leaving
 * the view model unchanged.
 */
package app.signup

import android.text.Editable
import android.text.TextWatcher
import com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox
import com.pridalor.ui.login.signup.SignUpFragment

class FullNameWatcher(
    private val box: SLCustomEditTextBox,
    private val fragment: SignUpFragment
): TextWatcher  {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if(box.hasFocus()){
            fragment.viewModel.username = s.toString()
            fragment.onInputChanged()
            SLCustomEditTextBox.update(box)
        }
    }
    override fun afterTextChanged(s: Editable?) {
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}

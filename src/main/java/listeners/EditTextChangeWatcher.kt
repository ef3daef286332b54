package listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.CustomEditTextBoxBaseBinding
import com.pridalor.R
import com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox

/**
 * Typing into the edit box clears an error shown on it.
 */
class EditTextChangeWatcher(
    private val editBox: SLCustomEditTextBox,
    private val binding: CustomEditTextBoxBaseBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // Only the first edit after an error does any work; later edits return here.
        if (binding.errorView.visibility != View.VISIBLE) return
        binding.errorView.visibility = View.GONE
        // The restored outline follows the current focus, the same as EditTextBoxFocusListener
        // would set it.
        val background = if (binding.editText.hasFocus()) R.drawable.dark_blue_bolded_stroke_container else R.drawable.grey_stroke_container
        binding.boxBackground.background = ContextCompat.getDrawable(editBox.context, background)
    }
}

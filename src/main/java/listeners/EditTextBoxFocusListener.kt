package listeners

import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.CustomEditTextBoxBaseBinding
import com.pridalor.R
import com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox

/**
 * Outlines the edit box while its field has the focus: dark blue when focused, grey otherwise.
 * An error shown on the box keeps its outline until the text changes.
 */
class EditTextBoxFocusListener(
    private val editBox: SLCustomEditTextBox,
    private val binding: CustomEditTextBoxBaseBinding
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // While an error shows, focus changes leave its outline alone; EditTextChangeWatcher
        // restores the normal one once the text changes.
        if (binding.errorView.visibility == View.VISIBLE) return
        val background = if (hasFocus) R.drawable.dark_blue_bolded_stroke_container else R.drawable.grey_stroke_container
        binding.boxBackground.background = ContextCompat.getDrawable(editBox.context, background)
    }
}

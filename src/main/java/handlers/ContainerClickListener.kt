package handlers

import android.view.View
import app.databinding.CustomEditTextBoxBaseBinding

/**
 * A tap on the edit box's container puts the focus in its field.
 */
class ContainerClickListener(private val binding: CustomEditTextBoxBaseBinding, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A tap anywhere on the box focuses the field, not just a tap on the text.
        binding.editText.requestFocus()
    }
}

package hb

import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.SearchSpinnerBinding
import com.pridalor.R
import com.pridalor.ui.customComponents.slCustomSpinner.SLSearchSpinner

/**
 * Opens the search spinner's list while its field has the focus, filtered by the field's text,
 * and closes it when the focus leaves.
 */
class SearchSpinnerFocusListener(
    private val kind: Int,
    private val binding: SearchSpinnerBinding,
    private val spinner: SLSearchSpinner
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding.container.background = ContextCompat.getDrawable(spinner.context, R.drawable.dark_blue_bolded_stroke_container)
            binding.slCustomSearchSpinnerRecycler.visibility = View.VISIBLE
            binding.dropdownImage.rotation = 180f
            spinner.filter(binding.editText.text.toString())
        } else {
            spinner.collapse()
        }
        spinner.searchSpinnerListener?.onFocusChanged(view, hasFocus)
    }
}

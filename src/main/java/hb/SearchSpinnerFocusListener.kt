package hb

import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.MessagesFragmentBaseBinding
import app.databinding.SearchSpinnerBinding
import com.pridalor.R
import com.pridalor.ui.customComponents.slCustomSpinner.SLSearchSpinner

/**
 * Kind 0: opens the search spinner's list while its field has the focus, filtered by the field's
 * text, and closes it when the focus leaves. Kind 1: the messages search bar gets a bold stroke
 * while it has the focus.
 */
class SearchSpinnerFocusListener(
    private val kind: Int,
    private val binding: Any,
    private val owner: Any
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // binding and owner are typed by kind, and a wrong pairing fails the casts below.
        if (kind == 1) {
            val container = (binding as MessagesFragmentBaseBinding).searchBarContainer
            container.background = ContextCompat.getDrawable(container.context,
                if (hasFocus) R.drawable.dark_blue_bolded_stroke_container else R.drawable.grey_stroke_container)
            // The messages bar has no list, so nothing further applies to it.
            return
        }
        val binding = binding as SearchSpinnerBinding
        val spinner = owner as SLSearchSpinner
        if (hasFocus) {
            binding.container.background = ContextCompat.getDrawable(spinner.context, R.drawable.dark_blue_bolded_stroke_container)
            binding.slCustomSearchSpinnerRecycler.visibility = View.VISIBLE
            binding.dropdownImage.rotation = 180f
            // The list opens already filtered by the text typed so far.
            spinner.filter(binding.editText.text.toString())
        } else {
            spinner.collapse()
        }
        // The spinner's own listener hears about both gain and loss, after the list has changed.
        spinner.searchSpinnerListener?.onFocusChanged(view, hasFocus)
    }
}

package app.ui.focus

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.pridalor.ui.customComponents.compnents.general.SlCustomSearchBar

// Focus listener shared by several targets; kind selects how the target is handled.
class SearchBarFocusListener(
    private val target: Any,
    private val kind: Int,
) : View.OnFocusChangeListener {
    /**
     * The target must be a SlCustomSearchBar; another type throws ClassCastException on the
     * first focus change.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            else -> {
                val searchBar = target as SlCustomSearchBar
                if (!hasFocus) {
                    val imm =
                        searchBar.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Flags 0 hides the keyboard however it was opened.
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
    }
}

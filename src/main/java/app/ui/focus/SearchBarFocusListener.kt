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
     * The target type must fit kind: 0 a SearchFilterController, 1 a SearchPanelController,
     * anything else a SlCustomSearchBar. A mismatch throws ClassCastException on the first focus
     * change.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                // Re-applies the current filter both on gaining and on losing focus.
                val controller = target as SearchFilterController
                controller.applyFilter(controller.currentFilter())
            }

            1 -> {
                val controller = target as SearchPanelController
                controller.isFocused = hasFocus
                controller.refresh()
                // Losing focus also collapses the panel, after refresh has seen the new focus
                // state.
                if (!hasFocus) {
                    controller.updateVisibility(forceHide = false)
                    controller.isExpanded = false
                }
            }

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

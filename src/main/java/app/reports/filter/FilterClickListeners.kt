package app.reports.filter

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** A tap outside the inputs of the filter form hides the keyboard and drops the focus. */
open class ScrollContainerClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        // With nothing focused there is no keyboard to hide, so nothing changes.
        val focused = view.rootView.findFocus() ?: return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(focused.windowToken, 0)
        focused.clearFocus()
    }
}

/**
 * Adds nothing, so taps on the root behave exactly like taps on the scroll container.
 */
class RootClickListener : ScrollContainerClickListener()

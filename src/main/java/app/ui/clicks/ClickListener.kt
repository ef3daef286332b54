package app.ui.clicks

import android.view.View
import app.databinding.ReportViewOnlyFragmentBinding

/**
 * Click handler that picks its action by kind; kind 12 scrolls the view-only report back to the top.
 */
class ClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            12 -> (target as ReportViewOnlyFragmentBinding).reportViewOnlyScrollView.smoothScrollTo(0, 0)
        }
    }
}

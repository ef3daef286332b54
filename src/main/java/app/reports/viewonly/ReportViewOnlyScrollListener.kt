package app.reports.viewonly

import android.view.View
import androidx.core.widget.NestedScrollView
import app.databinding.ReportViewOnlyFragmentBinding

/**
 * Shows the scroll-up button once the report is scrolled down, and hides it again at the top.
 */
class ReportViewOnlyScrollListener(private val binding: ReportViewOnlyFragmentBinding) :
    NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // scrollY is 0 only at the top; GONE also frees the button's space.
        binding.reportViewOnlyScrollUpButton.visibility = if (scrollY > 0) View.VISIBLE else View.GONE
    }
}

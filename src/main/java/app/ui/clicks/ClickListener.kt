package app.ui.clicks

import android.view.View
import app.databinding.ReportViewOnlyFragmentBinding
import com.pridalor.ui.dashboard.reports.edit.ReportEditFragment
import ui.disqualifyreport.DisqualifyReportPopupDialog

/**
 * Click handler that picks its action by kind: kind 11 opens the disqualify dialog over the report
 * edit screen, which closes the report through the activity once it is disqualified; kind 12
 * scrolls the view-only report back to the top.
 */
class ClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // target must match kind: ReportEditFragment for 11 and ReportViewOnlyFragmentBinding for
        // 12, or the cast throws. Other kinds do nothing.
        when (kind) {
            11 -> (target as ReportEditFragment).let {
                DisqualifyReportPopupDialog(it.reportEditActivity).show(it.childFragmentManager, "DisqualifyReportPopupDialog")
            }
            12 -> (target as ReportViewOnlyFragmentBinding).reportViewOnlyScrollView.smoothScrollTo(0, 0)
        }
    }
}

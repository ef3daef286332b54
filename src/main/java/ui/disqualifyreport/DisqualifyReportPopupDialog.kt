/*
 * Popup that hosts DisqualifyReportFragment in its placeholder, with a title, stop-sign icon and
 * cancel label, and sends the main button's clicks through a ClickDispatcher given the fragment
 * and this dialog. dismissListener is told once a follow-up result popup is dismissed.
 */
package ui.disqualifyreport

import android.view.View
import androidx.fragment.app.activityViewModels
import app.chat.ClickDispatcher
import app.reportedit2.ReportEditViewModel
import app.ui.dialog.GeneralPopupDialog
import com.pridalor.R

class DisqualifyReportPopupDialog(val dismissListener: DisqualifyListener? = null) : GeneralPopupDialog() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    val viewModel by activityViewModels<ReportEditViewModel>()

    override fun onStart() {
        dialogBinding.placeholder.visibility = View.VISIBLE
        // Reusing a fragment already in the placeholder stops each onStart from creating a new
        // instance.
        val disqualifyFragment = childFragmentManager.findFragmentById(dialogBinding.placeholder.id) as? DisqualifyReportFragment ?: DisqualifyReportFragment()
        childFragmentManager.beginTransaction().apply {
            replace(dialogBinding.placeholder.id, disqualifyFragment)
            commit()
        }
        negativeText = getString(R.string.general_popup_general_text_cancel)
        title = getString(R.string.disqualify_report_popup_text)
        iconRes = R.drawable.stop_sign_icon
        super.onStart()
        dialogBinding.button.setOnClickListener(
            ClickDispatcher(2, disqualifyFragment, this)
        )
    }

    interface DisqualifyListener {

        fun onDisqualified()
    }
}

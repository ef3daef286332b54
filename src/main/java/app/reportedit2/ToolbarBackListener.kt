/*
 * Forwards the toolbar's back button to the activity's back dispatcher, so it goes through the
 * same registered callbacks as the system back action.
 */
package app.reportedit2

import com.pridalor.ui.customComponents.compnents.general.InnerActivityTopToolbar
import com.pridalor.ui.dashboard.reports.edit.ReportVolunteerAgreementFragment

class ToolbarBackListener(
    private val fragment: ReportVolunteerAgreementFragment,
) : InnerActivityTopToolbar.ToolbarListener {
    override fun onBackButtonClicked() {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}

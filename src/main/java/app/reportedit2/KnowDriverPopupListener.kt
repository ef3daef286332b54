/*
 * Reacts to the know-driver radio pair. Choosing the right-hand option opens a yes/no popup built
 * from string resources, and the fragment's DriverRadioListener handles the answer. Any other
 * position does nothing.
 */
package app.reportedit2

import com.pridalor.R
import com.pridalor.ui.customComponents.compnents.general.SLCustomRadio2Options
import com.pridalor.ui.dashboard.reports.edit.ReportEditFragment
import app.ui.dialog.GeneralPopupDialog

/**
 * Shows the know driver popup when the right option is selected
 */
internal class KnowDriverPopupListener(
  private val fragment: ReportEditFragment
) : SLCustomRadio2Options.SelectionListener {
  override fun onSelected(checkedRadioButtonPosition: SLCustomRadio2Options.Position) {

    when (checkedRadioButtonPosition) {
      SLCustomRadio2Options.Position.RIGHT -> {
        // This dialog is shown on the fragment's parentFragmentManager under the tag
        // "GeneralPopupDialog". The send-result dialogs use the child fragment manager instead.
        GeneralPopupDialog(
          this@KnowDriverPopupListener.fragment.getString(R.string.report_edit_know_driver_popup_text),
          this@KnowDriverPopupListener.fragment.DriverRadioListener(),
          this@KnowDriverPopupListener.fragment.getString(R.string.general_button_yes),
          this@KnowDriverPopupListener.fragment.getString(R.string.general_button_no),
          this@KnowDriverPopupListener.fragment.getString(R.string.report_edit_know_driver_popup_bottom_text),
          iconRes = R.drawable.two_people_question_mark
        ).show(this@KnowDriverPopupListener.fragment.parentFragmentManager, "GeneralPopupDialog")
      }

      else -> {}
    }
  }
}

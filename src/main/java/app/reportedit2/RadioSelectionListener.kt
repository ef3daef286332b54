/*
 * Passes every selected position of a two-option radio control straight to the fragment's
 * onRadioPositionChanged, with no filtering.
 */
package app.reportedit2

import com.pridalor.ui.customComponents.compnents.general.SLCustomRadio2Options
import com.pridalor.ui.dashboard.reports.edit.ReportEditFragment

/**
 * Forwards radio button selection changes to the fragment
 */
internal class RadioSelectionListener(
  private val fragment: ReportEditFragment
) : SLCustomRadio2Options.SelectionListener {
  override fun onSelected(checkedRadioButtonPosition: SLCustomRadio2Options.Position) {
    this@RadioSelectionListener.fragment.onRadioPositionChanged(checkedRadioButtonPosition)
  }
}

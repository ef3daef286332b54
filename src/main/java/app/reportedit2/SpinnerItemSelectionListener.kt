package app.reportedit2

import app.spinner.SpinnerItem
import com.pridalor.ui.customComponents.slCustomSpinner.SLCustomSpinner
import com.pridalor.ui.dashboard.reports.edit.ReportEditFragment

/**
 * Stores the selected spinner item in the view model
 */
internal class SpinnerItemSelectionListener(
  private val fragment: ReportEditFragment
) : SLCustomSpinner.SelectionListener {

  override fun onItemSelected(item: SpinnerItem?) {

    // A null item clears the stored category.
    this.fragment.viewModel.selectedOffence = item
  }
}

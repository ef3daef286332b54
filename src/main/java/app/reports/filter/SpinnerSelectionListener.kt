/*
 * Stores the spinner's chosen item in the fragment's view model as a CityEntity built from its
 * text and value.
 */
package app.reports.filter

import app.location.CityEntity
import app.spinner.SpinnerItem
import com.pridalor.ui.customComponents.slCustomSpinner.SLCustomSpinner.SelectionListener

class SpinnerSelectionListener(
    private val fragment: ReportFilterFragment
) : SelectionListener {
    override fun onItemSelected(item: SpinnerItem?) {
        // With a null item, the id becomes the string "null".
        fragment.viewModel.selectedCity = CityEntity(item?.text, item?.value.toString())
    }
}

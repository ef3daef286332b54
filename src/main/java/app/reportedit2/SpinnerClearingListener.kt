/*
 * Handles a city choice. It records the item, hides the keyboard, shows the loading indicator and
 * clears the street spinner. Then, in the fragment's view lifecycle scope, it stores the city on
 * the view model and collects the street flow. On success, the street list, if present, is mapped
 * into spinner items, and the street spinner is refilled and collapsed. Success and general error
 * both hide the loading indicator; other statuses leave it showing.
 */
package app.reportedit2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import app.location.CityEntity
import app.locations.api.GetLocationsRequestApi.LocationRequestStatus
import app.spinner.SpinnerAdapter
import app.spinner.SpinnerItem
import com.pridalor.ui.customComponents.slCustomSpinner.SLSearchSpinner
import com.pridalor.ui.dashboard.reports.edit.ReportEditFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Listener for the city spinner: hides the keyboard, clears the street spinner
 * and loads the streets of the selected city
 */
internal class SpinnerClearingListener(
  private val spinner: SLSearchSpinner,
  private val fragment: ReportEditFragment
) : SpinnerAdapter.SpinnerAdapterListener {

  override fun onItemSelected(item: SpinnerItem?) {

    this.spinner.setSelectedItem(item)

    this.spinner.binding.focusView.requestFocus()

    val activity = this.fragment.requireActivity()
    val currentFocusedView = activity.currentFocus ?: View(activity)
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)

    this.fragment.reportEditBinding.reportEditFragmentLoading.showProgress()

    val streetSpinner = this.fragment.reportEditBinding.reportEditFragmentStreetSpinner
    streetSpinner.selectedItem = null
    // The cleared street is reported through the street spinner's own listener, the same callback
    // an ordinary choice uses.
    streetSpinner.searchSpinnerListener?.onItemSelected(null)

    streetSpinner.binding.editText.setText("")

    // Because the coroutine runs in viewLifecycleOwner's lifecycleScope, collection is cancelled
    // when the fragment's view is destroyed.
    this.fragment.viewLifecycleOwner.lifecycleScope.launch {

      val viewModel = this@SpinnerClearingListener.fragment.viewModel
      // A null item yields a CityEntity with null text and the string "null" as its value, because
      // toString on a null Int? returns "null".
      viewModel.selectedCity = CityEntity(
        item?.text,
        item?.value.toString()
      )
      viewModel.streetFlow.collectLatest { status ->
        when (status) {
          LocationRequestStatus.LOCATION_REQUEST_SUCCESS -> {
            this@SpinnerClearingListener.fragment.viewModel.streetInfo?.streetList?.let { streets ->
              val binding = this@SpinnerClearingListener.fragment.reportEditBinding

              // Street codes that don't parse as integers get a null value, so "120" gives 120 and
              // "12a" gives null. A null street entry gives a null name and a null value.
              val spinnerItems = streets.map { street ->
                SpinnerItem(
                  street?.streetName,
                  street?.streetCode?.toIntOrNull()
                )
              }
              binding.reportEditFragmentStreetSpinner.setData(
                spinnerItems
              )
              // If streetList is null, the spinner keeps its cleared state and only the loading
              // indicator is hidden.
              this@SpinnerClearingListener.fragment.reportEditBinding.reportEditFragmentStreetSpinner.collapse()
            }
            this@SpinnerClearingListener.fragment.reportEditBinding.reportEditFragmentLoading.hideProgress()
          }

          LocationRequestStatus.LOCATION_REQUEST_GENERAL_ERROR -> {
            this@SpinnerClearingListener.fragment.reportEditBinding.reportEditFragmentLoading.hideProgress()
          }

          else -> {}
        }
      }
    }
  }

}

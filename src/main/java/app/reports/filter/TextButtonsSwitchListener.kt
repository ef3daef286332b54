package app.reports.filter

import android.view.View
import app.databinding.ReportFilterFragmentBaseBinding
import com.pridalor.ui.customComponents.compnents.general.SLCustomTextButtonsSwitch
import com.pridalor.ui.customComponents.compnents.general.SLCustomTextButtonsSwitch.SwitchMode

class TextButtonsSwitchListener(
    private val binding: ReportFilterFragmentBaseBinding,
    private val fragment: ReportFilterFragment
) : SLCustomTextButtonsSwitch.SwitchListener {
    /**
     * Each mode hides one input and clears it, so the hidden input leaves no stale filter behind.
     * LEFT_BOLD clears the city selection in both the spinner and the view model. Any other mode
     * clears the road text and roadName.
     */
    override fun onModeChanged(checkedPosition: SLCustomTextButtonsSwitch.SwitchMode) {
        when (checkedPosition) {
            SwitchMode.LEFT_BOLD -> {
                binding.roadTextBox.visibility = View.VISIBLE
                binding.citySpinner.visibility = View.GONE
                binding.citySpinner.onItemSelected(null)
                fragment.viewModel.selectedCity = null
            }
            else -> {
                binding.roadTextBox.visibility = View.GONE
                binding.citySpinner.visibility = View.VISIBLE
                binding.roadTextBox.customEditText.setText(null)
                fragment.viewModel.roadName = null
            }
        }
    }
}

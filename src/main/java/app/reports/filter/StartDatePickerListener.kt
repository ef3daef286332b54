/*
 * Passes the start-date picker's choice to the view model, updating fromRange and storing the
 * Calendar.
 */
package app.reports.filter

import com.pridalor.ui.customComponents.compnents.general.SLCustomDatePicker.DateSelectListener
import java.util.Calendar

class StartDatePickerListener(
    private val fragment: ReportFilterFragment
) : DateSelectListener {
    override fun onDateSelected(calendar: Calendar?) {
        // A null calendar passes null millis, so fromRange keeps its current second value.
        fragment.viewModel.updateDateRange(false, null, calendar?.timeInMillis)
        fragment.viewModel.startDate = calendar
    }
}

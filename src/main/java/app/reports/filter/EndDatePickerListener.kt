/*
 * Passes the end-date picker's choice to the fragment's view model, updating toRange and storing
 * the Calendar.
 */
package app.reports.filter

import com.pridalor.ui.customComponents.compnents.general.SLCustomDatePicker.DateSelectListener
import java.util.Calendar

class EndDatePickerListener(
    private val fragment: ReportFilterFragment
) : DateSelectListener {
    override fun onDateSelected(calendar: Calendar?) {
        // A null calendar passes null millis, so toRange keeps its current first value.
        fragment.viewModel.updateDateRange(true, calendar?.timeInMillis, null)
        fragment.viewModel.endDate = calendar
    }
}

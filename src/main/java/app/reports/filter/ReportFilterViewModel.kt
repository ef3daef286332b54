package app.reports.filter

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.filter.model.DateFilterMode
import app.filter.model.DatePickerConfig
import app.filter.model.DateRange
import app.location.CityEntity
import app.model2.DecisionItem
import java.util.Calendar

class ReportFilterViewModel(application: Application) : AndroidViewModel(application) {
    private var filterMode : DateFilterMode? = null
    val fromRange = MutableLiveData<DateRange>()
    val toRange = MutableLiveData<DateRange>()
    var startDate :Calendar?= null
    var endDate :Calendar?= null
    var title : String? = null
    var selectedOption: CityEntity? = null
    var dateRangeConfig: DatePickerConfig? = null
    var categories: List<DecisionItem>? = null
    var selectedYears: List<Int>? = null

    fun setFilterMode(filterMode: DateFilterMode?) {
        this.filterMode = filterMode
    }

    /**
     * isTo picks which range is replaced; the other range is left untouched. startTimeStamp fills
     * the first DateRange field and endTimeStamp the second. Example: with fromRange (1, 2),
     * updateDateRange(false, null, 5) gives fromRange (1, 5).
     */
    fun updateDateRange(isTo: Boolean, startTimeStamp: Long?, endTimeStamp: Long?) {
        // A null timestamp keeps the matching value of the current range
        val current = if (isTo) toRange.value else fromRange.value
        val newEnd = startTimeStamp ?: current?.start
        val newStart = endTimeStamp ?: current?.end
        val range = DateRange(newEnd, newStart)
        if (isTo) {
            // LiveData.value must be set on the main thread.
            toRange.value = range
        } else {
            fromRange.value = range
        }
    }
}

package app.reports.filter

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.filter.model.FilterCities
import filters.ReportFilter
import app.filter.model.DateRange
import app.location.CityEntity
import app.model2.TagItem
import java.util.Calendar

class ReportFilterViewModel(application: Application) : AndroidViewModel(application) {
    var filterCities : FilterCities? = null
    val fromRange = MutableLiveData<DateRange>()
    val toRange = MutableLiveData<DateRange>()
    @JvmField var startDate :Calendar?= null
    @JvmField var endDate :Calendar?= null
    @JvmField var roadName : String? = null
    @JvmField var selectedCity: CityEntity? = null
    @JvmField var filter: ReportFilter? = null
    @JvmField var categories: List<TagItem>? = null
    @JvmField var decisionCodes: List<Int>? = null

    /**
     * isTo picks which range is replaced; the other range is left untouched. endMillis fills
     * the first DateRange field and startMillis the second. Example: with fromRange (1, 2),
     * updateDateRange(false, null, 5) gives fromRange (1, 5).
     */
    fun updateDateRange(isTo: Boolean, endMillis: Long?, startMillis: Long?) {
        // A null timestamp keeps the matching value of the current range
        val current = if (isTo) toRange.value else fromRange.value
        val newEnd = endMillis ?: current?.end
        val newStart = startMillis ?: current?.start
        val range = DateRange(newEnd, newStart)
        // The pickers echo each value back through their listeners; an unchanged range ends it.
        if (range == current) return
        if (isTo) {
            // LiveData.value must be set on the main thread.
            toRange.value = range
        } else {
            fromRange.value = range
        }
    }
}

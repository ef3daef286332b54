/*
 * Holds the report pages' loading flag, filter, fixed tab list and selected tab.
 */
package app.ui.reports

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import filters.ReportFilter
import com.pridalor.R

class ReportsViewModel(application: Application): AndroidViewModel(application) {

    /**
     * pageTitle holds a string resource id for the tab's title.
     */
    enum class ReportTab(@StringRes val pageTitle: Int) {
        OPERATIONAL(R.string.app_name),
        FOLLOW_UP(R.string.app_name)
    }

    @JvmField val loadingState = MutableLiveData<Boolean>()

    @JvmField val filter = MutableLiveData<ReportFilter>()

    val tabs = listOf(ReportTab.OPERATIONAL, ReportTab.FOLLOW_UP)

    @JvmField var selectedTab: ReportTab = ReportTab.OPERATIONAL

    fun resetSelectedTab() {
        selectedTab = ReportTab.OPERATIONAL
    }

    /**
     * Passing null clears the filter, and LiveData.setValue must be called on the main thread.
     */
    fun setFilter(value: ReportFilter?) {
        filter.value = value
    }

}

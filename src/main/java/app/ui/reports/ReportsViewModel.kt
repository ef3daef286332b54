package app.ui.reports

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.z_2
import app.datepicker.DatePickerConfig
import com.pridalor.R

class ReportsViewModel(application: Application): AndroidViewModel(application) {

    /**
     * Both tabs currently share the same title resource.
     */
    enum class ReportTab(@StringRes val pageTitle: Int) {
        OPERATIONAL(R.string.app_name),
        FOLLOW_UP(R.string.app_name)
    }

    val loadingState = z_2<Boolean>()

    val reportData = z_2<DatePickerConfig>()

    /**
     * Order here sets the pager page order; selectedTab starts on the first entry.
     */
    val tabs = listOf(ReportTab.OPERATIONAL, ReportTab.FOLLOW_UP)

    var selectedTab: ReportTab = ReportTab.OPERATIONAL

    fun setReport(report: DatePickerConfig) {
        reportData.k(report)
    }

}

package com.pridalor.ui.dashboard.reports.reportsFilter

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import app.basemenu.BaseBottomMenuActivity
import com.pridalor.R
import app.reports.filter.ReportFilterFragment
import app.reports.filter.ReportFilterViewModel
import app.filter.model.FilterCities

class ReportsFilterActivity : BaseBottomMenuActivity() {

    private val viewModel: ReportFilterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 the typed getSerializableExtra overload is used; older versions use the
        // deprecated untyped call with a safe cast, so a missing or wrong-typed extra leaves
        // filterCities null.
        viewModel.filterCities = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("filterCitiesData", FilterCities::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("filterCitiesData") as? FilterCities
        }
    }

    override fun initContent() {
        fragment = ReportFilterFragment()
        // The title is replaced only when the activity already has one.
        if (title != null) toolbarTitle = getString(R.string.report_filter_fragment_title)
    }
}

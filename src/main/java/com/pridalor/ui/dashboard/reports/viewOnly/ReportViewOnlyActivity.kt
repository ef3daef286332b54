/*
 * Hosts the view-only report screen by inflating a fragment container layout and passing the
 * launching intent's report id into an activity-scoped view model.
 */
package com.pridalor.ui.dashboard.reports.viewOnly

import android.os.Bundle
import androidx.activity.viewModels
import app.databinding.FragmentContainerBaseBinding
import app.reports.viewonly.ReportViewOnlyViewModel
import app.ui.base.LocaleActivity
import com.pridalor.R

class ReportViewOnlyActivity : LocaleActivity() {

    private val viewModel: ReportViewOnlyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = FragmentContainerBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without a "reportId" extra the id falls back to 1.
        viewModel.reportId = intent.getIntExtra("reportId", 1)
    }

}

/*
 * Hosts a report editing screen: onCreate shows a fragment container layout and passes the
 * intent's report id to the view model, and a disqualification flushes the upload tracker before
 * closing the activity.
 */
package com.pridalor.ui.dashboard.reports.edit

import android.os.Bundle
import androidx.activity.viewModels
import app.ui.base.LocaleActivity
import com.pridalor.SLApplication
import app.databinding.FragmentContainerBindingBase
import ui.disqualifyreport.DisqualifyReportPopupDialog
import app.reportedit2.ReportEditViewModel

class ReportEditActivity : LocaleActivity(), DisqualifyReportPopupDialog.DisqualifyListener {
    private val viewModel by viewModels<ReportEditViewModel>()

    fun dismissReport() {
        try {
            // Any exception from the flush is swallowed, so finish still runs.
            SLApplication.appCache.serviceState?.uploadTracker?.flush()
        } catch (_: Exception) {}

        finish()
    }
    override fun onDisqualified() {
        dismissReport()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: FragmentContainerBindingBase =
            FragmentContainerBindingBase.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing "reportId" extra yields 1.
        viewModel.reportId = intent.getIntExtra("reportId", 1)
    }
}

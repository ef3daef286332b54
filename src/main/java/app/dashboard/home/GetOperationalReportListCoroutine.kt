/*
 * Collects the report view model's status flow and, on success, copies the loaded reports into the
 * home view model and fills the home screen's operational reports section. Each emission first
 * hides the reports progress view. A general error also hides the main loading view and then waits
 * for the next emission, and other codes are ignored. After one successful pass it cancels the job
 * of the given scope, which ends this collection when it runs inside that scope, so the section is
 * set up once per scope.
 */
package app.dashboard.home

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import dashboard.reports.ReportsOperationalViewModel
import reports.requests.OperationalReportListRequestApi.OperationalResultCode
import com.pridalor.R
import com.pridalor.ui.dashboard.home.HomeFragment
import com.pridalor.ui.dashboard.home.HomeFragmentDirections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.job

suspend fun HomeFragment.sendOperationalReportListRequest(scope: CoroutineScope) {
    reportViewModel.statusFlow.collect { responseCode ->
        binding.reportsLoadingView.hideProgress()
        when (responseCode) {
            // Success pauses 500 ms and falls through to the setup below; the other branches
            // return from this emission only, so collection keeps waiting.
            OperationalResultCode.OPERATIONAL_SUCCESS -> {
                delay(500)
            }

            OperationalResultCode.OPERATIONAL_GENERAL_ERROR -> {
                binding.loadingView.hideProgress()
                return@collect
            }

            else -> return@collect
        }
        binding.loadingView.hideProgress()
        homeViewModel.reportSummary = reportViewModel.reportList
        homeViewModel.reportList = reportViewModel.reportList?.reportsList
        // The show-all link appears only when there are more than two reports, and its click
        // listener is attached only in that case.
        binding.showAllOperational.visibility = if (getTotalReportCount() > 2) View.VISIBLE else View.INVISIBLE

        binding.showAllOperational.takeIf { it.isVisible }?.setOnClickListener {
            findNavController().navigate(
                HomeFragmentDirections.actionHomeFragmentToReportsOperationalFragment()
            )
        }

        val fullText = getString(
            R.string.hf_reports_to_take_care_of_tv,
            getTotalReportCount()
        )
        // Only the text between the parentheses is coloured: startIndex + 1 skips "(" and endIndex
        // excludes ")". For text like "Reports (5)", the span runs from 9 to 10 and covers "5". If
        // a parenthesis is missing, indexOf returns -1 and setSpan rejects the range.
        val startIndex = fullText.indexOf("(")
        val endIndex = fullText.indexOf(")")
        val spannableText = SpannableString(fullText)
        spannableText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.light_purple)),
            startIndex + 1,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Apply the spannable text to the TextView
        binding.showOperationalTV.text = spannableText

        binding.reportsContainer.setOnClickListener {
            findNavController().navigate(
                HomeFragmentDirections.actionHomeFragmentToReportsOperationalFragment()
            )
        }

        setupScrollListener()
        updateReportList()
        setupScrollListener()

        scope.coroutineContext.job.cancel()
    }
}

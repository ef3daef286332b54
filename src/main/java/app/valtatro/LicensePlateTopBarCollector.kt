/*
 * Turns car data results from the capture screen's view model into the final stage dialog. collect
 * suspends for as long as the flow is being collected. For a success or a no-match it waits 600
 * ms, hides the activity's progress view, shows the dialog and makes view clickable and focusable
 * again.
 */
package app.valtatro

import android.view.View
import app.cardata.api.CarDataApi
import com.pridalor.ui.dashboard.reports.completion.LicensePlateCaptureFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * Waits for car data results on the license plate capture screen and opens the final stage dialog.
 */
class LicensePlateTopBarCollector(
    private val fragment: LicensePlateCaptureFragment,
    private val view: View,
) {

    suspend fun collect() {
        // collectLatest cancels an unfinished block when a newer result arrives, so a result that
        // is replaced during the 600 ms wait opens no dialog.
        fragment.viewModel.carDataFlow.collectLatest { result ->
            when (result) {
                CarDataApi.CarDataCode.CAR_DATA_REQUEST_SUCCESS -> {
                    delay(600L)
                    fragment.slValtaTroActivity.binding.loadingView.hideProgress()
                    ReportFinalStageFragmentDialog(fragment.viewModel, fragment.slValtaTroActivity, startsAtCheckAgain = false).show(fragment.childFragmentManager,"backButton")
                    view.isClickable = true
                    view.isFocusable = true

                }
                // No database match opens the dialog directly at its check-again stage, while any
                // code other than these two leaves the progress view and view untouched.
                CarDataApi.CarDataCode.CAR_DATA_DB_NO_MATCH -> {
                    delay(600L)
                    fragment.slValtaTroActivity.binding.loadingView.hideProgress()
                    ReportFinalStageFragmentDialog(fragment.viewModel, fragment.slValtaTroActivity, startsAtCheckAgain = true).show(fragment.childFragmentManager,"backButton")
                    view.isClickable = true
                    view.isFocusable = true

                }

                else -> {}
            }

        }
    }

}

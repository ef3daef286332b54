/*
 * Collects the view model's details result flow. On success it clears the upload tracker, hides
 * loading and shows a success popup whose dismissal goes back; on failure it hides loading and
 * shows an error popup that also goes back when dismissed. Other states are ignored.
 */
package app.signup

import androidx.lifecycle.lifecycleScope
import com.pridalor.R
import com.pridalor.SLApplication
import com.pridalor.ui.login.signup.SignUpFragment
import app.ui.dialog.ErrorPopupDialog
import app.ui.dialog.GeneralPopupDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.requests.RequestHelper.ResultState

class UserDetailsCollector(
    private val fragment: SignUpFragment
    ): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        fragment.viewModel.detailsFlow.collectLatest{ resultState ->
            when(resultState){
                ResultState.SUCCESS -> {
                    try {
                        // Eviction failures are ignored so loading is still hidden and the popup
                        // still appears.
                        SLApplication.appCache.serviceState?.uploadTracker?.evictAll()
                    } catch (e: Exception) {
                        // failures while cancelling are ignored
                    }
                    fragment.host.hideLoading()
                    // The popup is shown from a new coroutine in the fragment's lifecycleScope, so
                    // collectLatest moving on to a newer result does not cancel it.
                    fragment.lifecycleScope.launch {
                        val message = fragment.getString(R.string.sign_up_save_success)
                        GeneralPopupDialog(message,
                            object : GeneralPopupDialog.Listener {
                                // Both hooks return true, so the popup may be dismissed and
                                // cancelled; onDismiss goes back whatever the value of confirmed.
                                override suspend fun shouldDismiss(): Boolean = true
                                override fun shouldCancel(): Boolean = true
                                override fun onDismiss(confirmed: Boolean) {
                                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                                }
                            }).show(fragment.parentFragmentManager, "DriverRadioListener")
                    }
                }
                ResultState.FAIL -> {
                    fragment.host.hideLoading()
                    ErrorPopupDialog(false, object : ErrorPopupDialog.DismissListener {
                        override fun onDismiss() {
                            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    }).show(
                        fragment.parentFragmentManager,
                        "updateRegistrationRequestFlow")
                }
                else -> {}
            }
        }
    }
}

/*
 * Collects the view model's registration status flow and turns each status into UI. Success clears
 * the upload tracker, hides loading and leaves the screen according to the entry point; a general
 * error shows an error popup; an existing ID sets an error on the ID field. Any other status is
 * ignored.
 */
package app.signup

import android.content.Intent
import android.net.Uri
import com.pridalor.R
import com.pridalor.SLApplication
import com.pridalor.ui.login.signup.SignUpFragment
import viewbinding.SignUpFragmentBinding
import app.ui.dialog.ErrorPopupDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import app.requests.login.UpdateRegistrationApi.RegistrationStatus
import app.signup.SignUpViewModel.Origin

class SignUpRegistrationJob(
    private val fragment: SignUpFragment,
    private val binding: SignUpFragmentBinding
    ): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope)  {
        fragment.viewModel.registrationFlow.collectLatest { status ->
            when(status){
                RegistrationStatus.UPDATE_REGISTRATION_SUCCESS -> {
                    try {
                        // A failing eviction is swallowed so loading is still hidden and
                        // navigation still runs.
                        SLApplication.appCache.serviceState?.uploadTracker?.evictAll()
                    } catch (e: Exception) {
                        // failures while cancelling are ignored
                    }
                    fragment.host.hideLoading()
                    // Entry points other than settingsAuth and auth stay on this screen once
                    // loading is hidden.
                    when(fragment.viewModel.entryPoint){
                        Origin.settingsAuth -> {
                            val context = fragment.requireContext()
                            val url =  context.getString(R.string.url_complete_registration)
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(url)
                            context.startActivity(intent)
                            // Waits 500 ms after starting the browser before popping this screen;
                            // if a newer status arrives meanwhile, collectLatest cancels this
                            // block and the pop never happens.
                            delay(500)
                            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                        Origin.auth -> {
                            fragment.host.finish()
                        }
                        else -> {}
                    }
                }
                RegistrationStatus.UPDATE_REGISTRATION_GENERAL_ERROR -> {
                    fragment.host.hideLoading()
                    ErrorPopupDialog(false).show(fragment.parentFragmentManager, "updateRegistrationRequestFlow")
                }
                RegistrationStatus.UPDATE_REGISTRATION_ID_ALREADY_EXIST ->  {
                    fragment.host.hideLoading()
                    binding.signUpFragmentId.setError(
                        fragment.getString(R.string.sign_up_id_already_exist_error))
                }
                else -> {}
            }
        }
    }

}

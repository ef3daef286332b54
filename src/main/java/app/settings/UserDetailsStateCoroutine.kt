/*
 * Reacts to a single user-details request state. SUCCESS ends the host's request, stores the
 * loaded details and SignUpType 2 in the bundle, and opens sign-up with the identify title. FAIL
 * ends the request and shows an error popup. Other states do nothing.
 */
package app.settings

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.requests.RequestHelper
import app.ui.dialog.ErrorPopupDialog
import com.pridalor.R
import com.pridalor.ui.settings.SettingsMainFragment
import com.pridalor.ui.settings.SettingsMainFragmentDirections
import kotlinx.coroutines.delay

class UserDetailsStateCoroutine(
    private val fragment: SettingsMainFragment,
    private val bundle: Bundle
) {
    suspend operator fun invoke(state: RequestHelper.ResultState) {
        when(state) {
            RequestHelper.ResultState.SUCCESS -> {
                fragment.settingsHost.onRequestFinished()
                val userData = fragment.viewModel.userDetails
                // The same bundle is reused for every state the observer delivers, so each SUCCESS
                // overwrites these keys.
                bundle.putSerializable("registeredUserData", userData)
                bundle.putInt("SignUpType", 2)
                fragment.findNavController().navigate(
                    SettingsMainFragmentDirections.actionSettingsMainFragmentToSignUpFragment2().actionId,
                    bundle
                )
                // The title and onNavigated are applied 100 ms after navigate returns.
                delay(100L)

                fragment.settingsHost.setToolbarTitle(fragment.getString(R.string.settings_fragment_identify_title))
                fragment.settingsHost.onNavigated()
            }
            RequestHelper.ResultState.FAIL -> {
                // onRequestFinished is called on both outcomes, not only on success.
                fragment.settingsHost.onRequestFinished()
                ErrorPopupDialog(false).show(fragment.parentFragmentManager, "getUserDetailsRequestFlow - fail")
            }
            else -> {}
        }
    }
}

/*
 * Routes the settings screen's identify action by whether a device user id is stored. With no id,
 * it opens sign-up as type 1 and hides the sound and notification rows. With an id, it shows a
 * progress view and hands off to UserDetailsObserverCoroutine, which navigates when user details
 * arrive.
 */
package app.settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.prefs.SessionStore
import com.pridalor.ui.settings.SettingsMainFragment
import com.pridalor.ui.settings.SettingsMainFragmentDirections
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IdentifyContainerCoroutine(
    private val fragment: SettingsMainFragment
) {
    suspend operator fun invoke() {

        val bundle = Bundle()
        val userId = SessionStore.Session.getDeviceUserId()

        // Null and empty ids are both treated as having no signed-up user.
        if (userId.isNullOrEmpty()) {
            bundle.putInt("SignUpType",1)
            fragment.findNavController().navigate(
                SettingsMainFragmentDirections.actionSettingsMainFragmentToSignUpFragment2().actionId, bundle)
            // The host's view changes run 100 ms after the navigate call returns.
            delay(100L)
            with (fragment) {
                settingsHost.binding().run {
                    soundItem.visibility = View.GONE
                    notificationsItem.visibility = View.GONE
                }
                settingsHost.onNavigated()
            }
        } else {
            fragment.baseActivity.baseBottomMenuBinding.loadingView.showProgress()
            // Launching lets invoke return without waiting for the user-details collection to
            // finish.
            fragment.lifecycleScope.launch {
                UserDetailsObserverCoroutine(
                    fragment = fragment,
                    bundle = bundle
                ).invoke()
            }
        }

    }
}

/*
 * Applies the result of a notification-setting request to local state and the UI. SUCCESS stores
 * enabled under NOTIFICATIONS_TOGGLE. FAIL flips the switch back and shows an error popup. Other
 * states are ignored.
 */
package app.settings

import app.databinding.SettingsMainBaseBinding
import app.prefs.SessionStore
import app.requests.RequestHelper
import app.ui.dialog.ErrorPopupDialog
import com.pridalor.ui.settings.SettingsMainFragment

class NotificationResultHandler(
    private val binding: SettingsMainBaseBinding,
    private val fragment: SettingsMainFragment,
    private val enabled: Boolean
) {
    operator fun invoke(state: RequestHelper.ResultState) {

        when (state) {
            RequestHelper.ResultState.SUCCESS -> {
                SessionStore.Session.saveFlag("NOTIFICATIONS_TOGGLE", enabled)
            }
            RequestHelper.ResultState.FAIL -> {
                // Revert the switch; the flag keeps the fragment from reacting to this change
                fragment.skipToggleListener = true
                // enabled is the value that was requested, so !enabled puts the switch back where
                // it was before the change.
                binding.notificationsItem.setChecked(!enabled)
                ErrorPopupDialog(false)
                    .show(fragment.parentFragmentManager, "sendUpdateNotification-fail")
            }
            else -> {}
        }

    }
}

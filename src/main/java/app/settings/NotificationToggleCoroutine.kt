/*
 * Sends the notification on/off change through the fragment's view model. Each status then emitted
 * by statusFlow goes to a new NotificationResultHandler.
 */
package app.settings

import app.databinding.SettingsMainBaseBinding
import com.pridalor.ui.settings.SettingsMainFragment
import kotlinx.coroutines.coroutineScope

class NotificationToggleCoroutine(
    private val binding: SettingsMainBaseBinding,
    private val fragment: SettingsMainFragment,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {

        with (fragment) {
            with(viewModel) {

                // coroutineScope suspends until every child started in it by updateNotification
                // completes, and only then does collection begin.
                coroutineScope { updateNotification(this, enabled) }
                // collect suspends the caller for as long as statusFlow keeps emitting.
                statusFlow.collect {
                    NotificationResultHandler(
                        binding = binding,
                        fragment = fragment,
                        enabled = enabled
                    ).invoke(it)
                }

            }
        }

    }
}

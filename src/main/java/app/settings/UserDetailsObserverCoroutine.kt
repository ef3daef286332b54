/*
 * Collects the view model's user-details states and passes each one, with the same bundle, to a
 * new UserDetailsStateCoroutine.
 */
package app.settings

import android.os.Bundle
import com.pridalor.ui.settings.SettingsMainFragment

class UserDetailsObserverCoroutine(
    private val fragment: SettingsMainFragment,
    private val bundle: Bundle
) {
    suspend operator fun invoke() {

        fragment.viewModel.userDetailsFlow.collect {
            UserDetailsStateCoroutine(
                fragment = fragment,
                bundle = bundle
            ).invoke(it)

        }
    }
}

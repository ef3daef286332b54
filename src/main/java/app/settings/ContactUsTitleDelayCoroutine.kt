/*
 * After a 300 ms pause, sets the contact-us title on the hosting activity's toolbar and shows its
 * back button.
 */
package app.settings

import com.pridalor.R
import com.pridalor.ui.settings.SettingsMainFragment
import kotlinx.coroutines.delay

suspend fun SettingsMainFragment.contactUsTitleDelay() {
    delay(300)
    baseActivity.setToolbarTitle(getString(R.string.settings_main_contact_container_text))
    baseActivity.showBackButton()
}

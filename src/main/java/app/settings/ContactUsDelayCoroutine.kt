/*
 * After a 200 ms pause, brings back the close button and the main settings title on the hosting
 * settings activity.
 */
package app.settings

import com.pridalor.R
import com.pridalor.ui.settings.SettingsContactUsFragment
import kotlinx.coroutines.delay

suspend fun SettingsContactUsFragment.contactUsDelay() {
    delay(200)
    settingsActivity.showCloseButton()
    settingsActivity.setToolbarTitle(getString(R.string.settings_fragment_main_title))
}

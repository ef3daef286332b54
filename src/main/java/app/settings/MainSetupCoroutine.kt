/*
 * Fills the main settings screen after a 200 ms pause. It sets the toolbar title from the stored
 * device user name. It then links four switches to boolean preferences and wires the identify and
 * contact rows. The bluetooth, voice and sound switches read and write their preference keys
 * directly. The notifications switch goes through the view model's server update, and
 * NotificationResultHandler shares the fragment's skipToggleListener flag with it, so a switch
 * turned back by code is not sent again.
 */
package app.settings

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.pridalor.R
import com.pridalor.ui.customComponents.compnents.settings.SLSettingsMenuArrowItem
import com.pridalor.ui.settings.SettingsMainFragment
import app.databinding.SettingsMainBaseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.prefs.SessionStore
import app.prefs.SessionStore.Session

suspend fun SettingsMainFragment.mainSetup(settingsMainBaseBinding: SettingsMainBaseBinding) {

    delay(200)
    baseActivity.showCloseButton()

    // The title is written straight into the toolbar binding here, and then again through
    // setToolbarTitle in both branches below.
    baseActivity.baseBottomMenuBinding.toolbar.titleText = getString(R.string.settings_fragment_main_title)

    val deviceUserName = Session.getDeviceUserName()
    // Both null and "" count as having no name, so the generic title and the identify prompt are
    // shown; a name such as "Kitchen" becomes the toolbar title instead.
    if (deviceUserName.isNullOrEmpty()) {
        baseActivity.setToolbarTitle(getString(R.string.settings_fragment_main_title))
        settingsMainBaseBinding.identifyItem.refresh(
            getString(R.string.settings_main_identify_container_text),
        )
    } else {

        baseActivity.setToolbarTitle(deviceUserName)

        settingsMainBaseBinding.identifyItem.refresh(
            getString(R.string.settings_fragment_identify_title),
        )

    }

    // Each toggle defaults to false, so a key that was never written shows as unchecked; each
    // listener stores the new state with apply(), which writes to disk asynchronously.
    val isBluetoothEnabled = SessionStore.prefs.getBoolean(
        "BLUETOOTH_DEVICE_TOGGLE",
        false
    )
    settingsMainBaseBinding.bluetoothItem.setChecked(isBluetoothEnabled)
    settingsMainBaseBinding.bluetoothItem.setCheckChangeListener ToggleListener@{ id, isChecked ->
        SessionStore.prefs.edit().putBoolean("BLUETOOTH_DEVICE_TOGGLE", isChecked).apply()
    }

    val isVoiceOnEnabled =
        SessionStore.prefs.getBoolean("VOICE_ACTIVATION_TOGGLE", false)
    settingsMainBaseBinding.voiceActivationItem.setChecked(isVoiceOnEnabled)
    settingsMainBaseBinding.voiceActivationItem.setCheckChangeListener ToggleListener@{ id, isChecked ->
        SessionStore.prefs.edit().putBoolean("VOICE_ACTIVATION_TOGGLE", isChecked).apply()
    }

    val isSoundRecordingEnabled =
        SessionStore.prefs.getBoolean("RECORDING_SOUND_TOGGLE", false)
    settingsMainBaseBinding.soundItem.setChecked(isSoundRecordingEnabled)
    settingsMainBaseBinding.soundItem.setCheckChangeListener ToggleListener@{ id, isChecked ->
        SessionStore.prefs.edit().putBoolean("RECORDING_SOUND_TOGGLE", isChecked).apply()
    }

    val isNotificationTurnOn =
        SessionStore.prefs.getBoolean("NOTIFICATIONS_TOGGLE", false)
    binding.notificationsItem.setChecked(isNotificationTurnOn)
    binding.notificationsItem.setCheckChangeListener ToggleListener@{ id, isChecked ->
        // The switch turned back after a failed update is not sent again.
        if (skipToggleListener) { skipToggleListener = false; return@ToggleListener }
        // updateNotification suspends until the request finishes, so reading statusFlow.value
        // right after it gives the final SUCCESS or FAIL rather than IN_PROGRESS.
        lifecycleScope.launch(Dispatchers.Main) {
            // The preference is written only when updateNotification set SUCCESS; on FAIL the
            // switch is turned back, so the stored toggle follows the server.
            viewModel.updateNotification(this, isChecked)
            NotificationResultHandler(binding, this@mainSetup, isChecked)(viewModel.statusFlow.value)
        }
    }

    binding.identifyItem.setOnClickListener {
        lifecycleScope.launch { IdentifyContainerCoroutine(this@mainSetup)() }
    }

    settingsMainBaseBinding.contactItem.setOnClickListener {
        // Navigation runs first, and the title change is launched afterwards in the fragment's
        // lifecycleScope, where it waits 300 ms before taking effect.
        findNavController().navigate(R.id.action_settingsMainFragment_to_settingsContactUsFragment)
        lifecycleScope.launch { contactUsTitleDelay() }
    }
}

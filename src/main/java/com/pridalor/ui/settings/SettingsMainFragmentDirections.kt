package com.pridalor.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pridalor.R

/**
 * The actions leaving the main settings screen (settings_nav_graph), as Safe Args names them.
 */
class SettingsMainFragmentDirections private constructor() {
    /**
     * It carries no arguments; any defaults come from the action in the navigation graph.
     */
    companion object {
        fun actionSettingsMainFragmentToSignUpFragment2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsMainFragment_to_signUpFragment2)
    }
}

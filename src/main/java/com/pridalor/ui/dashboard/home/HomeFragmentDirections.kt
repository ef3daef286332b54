package com.pridalor.ui.dashboard.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pridalor.R

/**
 * The navigation actions leaving HomeFragment in dashboard_graph (what Safe Args would generate).
 */
class HomeFragmentDirections private constructor() {
    companion object {
        /**
         * Navigate with this only while HomeFragment is the current destination, or NavController
         * rejects the action id.
         */
        fun actionHomeFragmentToReportsOperationalFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_reportsOperationalFragment)
    }
}

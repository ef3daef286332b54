package app.constraints

import androidx.work.Logger
import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

/**
 * A [ConstraintController] for tracking network connectivity changes and applying
 * constraints on the type of network in use.
 *
 * @param constraintTracker tracker of the network state
 */
class NetworkNotRoamingController(
    constraintTracker: ConstraintTracker<NetworkState>
) : ConstraintController<NetworkState>(constraintTracker) {

    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean {
        // Only an exact NOT_ROAMING requirement matches.
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING
    }

    override fun isConstrainedValue(value: NetworkState): Boolean {
        // Both flags must hold: being disconnected counts as constrained even when not roaming.
        return !(value.isConnected && value.isNotRoaming)
    }

    companion object {
        /** Logger tag, built when the class is loaded. */
        private val TAG: String = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }
}

/*
 * Tracks WorkSpecs whose required network type is METERED. The constraint counts as met only when
 * the reported NetworkState is both connected and metered.
 */
package app.constraints

import androidx.work.Logger
import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

class NetworkMeteredController(
    tracker: ConstraintTracker<NetworkState>
) : ConstraintController<NetworkState>(tracker) {
    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED
    }

    override fun isConstrainedValue(value: NetworkState): Boolean {
        // A disconnected network, or a connected network that is not metered, returns true, and
        // the base class turns that into onConstraintsNotMet.
        return !(value.isConnected && value.isMetered)
    }

    companion object {
        /** Logger tag, built when the class is loaded. */
        private val TAG: String = Logger.tagWithPrefix("NetworkMeteredCtrlr")
    }
}

/*
 * Picks one of three WorkSpec constraints by kind and tells the base controller which WorkSpecs it
 * tracks and whether a tracked value blocks them. Kind 0 reads requiresCharging, kind 1 a
 * CONNECTED network type, and any other kind requiresStorageNotLow. The tracker's value type must
 * suit the kind.
 */
package app.constraints

import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

/**
 * Handles one of three constraints, selected by [kind]:
 * 0 - charging, 1 - connected network, anything else - storage not low.
 */
class NetworkConnectedController(
    tracker: ConstraintTracker<Any>,
    private val kind: Int
) : ConstraintController<Any>(tracker) {

    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean = when (kind) {
        0 -> workSpec.constraints.requiresCharging
        1 -> workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED
        else -> workSpec.constraints.requiresStorageNotLow
    }

    /**
     * Returning true makes the base notifyListener call onConstraintsNotMet. Kind 0 and the other
     * kinds cast the value to Boolean, so a different value type throws ClassCastException.
     */
    override fun isConstrainedValue(value: Any): Boolean = when (kind) {
        0 -> !(value as Boolean)

        1 -> {
            val networkState = (value as NetworkState)
            // If the network is connected but not validated, this returns true, so the constraint
            // stays unmet.
            !(networkState.isConnected && networkState.isValidated)
        }

        else -> !(value as Boolean)
    }
}

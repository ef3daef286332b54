/*
 * Serves two constraints from one class, chosen by which public constructor runs. Passing a
 * BatteryNotLowTracker sets kind 0, which tracks the battery-not-low flag as a Boolean. Any other
 * tracker sets kind 1, which tracks unmetered network needs as a NetworkState.
 */
package app.constraints

import android.os.Build
import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

/**
 * Handles the battery-not-low constraint (kind 0) or the unmetered network constraint (kind 1),
 * depending on the constructor used.
 */
class NetworkUnmeteredController private constructor(
    tracker: ConstraintTracker<Any>,
    private val kind: Int
) : ConstraintController<Any>(tracker) {

    /**
     * The cast lets the battery tracker feed the Any-typed base class. isConstrainedValue casts
     * each value back to Boolean for kind 0.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(tracker: BatteryNotLowTracker) : this(tracker as ConstraintTracker<Any>, 0)

    constructor(tracker: ConstraintTracker<Any>) : this(tracker, 1)

    /**
     * On SDK 30 and above, TEMPORARILY_UNMETERED also matches. Below SDK 30 only UNMETERED does.
     */
    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean = when (kind) {
        0 -> workSpec.constraints.requiresBatteryNotLow
        else -> workSpec.constraints.requiredNetworkType == NetworkType.UNMETERED ||
                (Build.VERSION.SDK_INT >= 30 &&
                        workSpec.constraints.requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED)
    }

    override fun isConstrainedValue(value: Any): Boolean = when (kind) {
        0 -> !(value as Boolean)

        else -> {
            val networkState = (value as NetworkState)
            // The constraint is met only when the network is connected and not metered. For
            // example, connected and metered returns true, which means not met.
            !(networkState.isConnected && !networkState.isMetered)
        }
    }
}

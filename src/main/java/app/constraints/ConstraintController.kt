package app.constraints

import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

/**
 * A [ConstraintController] is the base class for all Controllers.
 *
 *
 * A constraint controller must implement 2 methods:
 * - [ConstraintController.matchesWorkSpec] - implements how the controller decides if it
 * should manage a [WorkSpec].
 * - [ConstraintController.isConstrainedValue] - implements how the controller decides if the
 * constraint is met or not for a tracked value.
 *
 */
abstract class ConstraintController<T>(private val mTracker: ConstraintTracker<T>) :
    ConstraintListener<T> {
    private var mListener: Listener? = null
    /**
     * Null until the first onConstraintChanged; notifyListener treats null as not met.
     */
    private var mCurrentValue: T? = null
    /**
     * Both lists are rebuilt from scratch by trackWorkSpecs and always hold the same work specs in
     * the same order.
     */
    private val mMatchingWorkSpecs = ArrayList<WorkSpec>()
    private val mMatchingWorkSpecIds = ArrayList<String>()

    /**
     * Sets the Current Value of the state, and notifies the listener.
     *
     * @param value The current constraint status.
     */
    final override fun onConstraintChanged(value: T) {
        // Stored before notifying so later trackWorkSpecs calls can report the last known value
        // again.
        mCurrentValue = value
        notifyListener(mListener, value)
    }

    /**
     * @param workSpec to query.
     * @return true if the ConstraintController should manage this workSpec
     */
    abstract fun matchesWorkSpec(workSpec: WorkSpec): Boolean

    /**
     * @param value The value from the Constraint Tracker
     * @return true if the constraint is not satisfied by this value
     */
    abstract fun isConstrainedValue(value: T): Boolean

    var listener: Listener?
        get() = mListener
        set(listener) {
            mListener = listener
        }

    /**
     * @param workSpecs that might match the constraints
     */
    fun trackWorkSpecs(workSpecs: Iterable<WorkSpec>) {
        // Replaces rather than merges: work specs from an earlier call are dropped, and empty
        // input stops tracking.
        mMatchingWorkSpecs.clear()
        mMatchingWorkSpecIds.clear()
        for (workSpec in workSpecs) {
            if (matchesWorkSpec(workSpec)) {
                mMatchingWorkSpecs.add(workSpec)
            }
        }
        for (workSpec in mMatchingWorkSpecs) {
            mMatchingWorkSpecIds.add(workSpec.id)
        }
        if (mMatchingWorkSpecs.isEmpty()) {
            // With nothing to match, this controller stops receiving tracker updates.
            mTracker.removeListener(this)
        } else {
            // Only start listening for status changes if we have workspecs that fit the criteria.
            synchronized(mTracker.lock) {
                // add returns false if already registered, so the state is read and pushed only on
                // first registration.
                if (mTracker.listeners.add(this)) {
                    // The first listener starts the tracker; reading the system state first gives
                    // currentState a value before any callback.
                    if (mTracker.listeners.size == 1) {
                        mTracker.currentState = mTracker.readSystemState()
                        mTracker.startTracking()
                    }
                    // Unchecked cast; the tracker's current state must be of type T.
                    onConstraintChanged(mTracker.currentState as T)
                }
            }
        }
        // Runs after registration, so the listener hears the current result even when this
        // controller was already registered.
        notifyListener(mListener, mCurrentValue)
    }

    /**
     * @param listener the Listener to be notified.
     * @param value    The value from the Constraint Tracker.
     */
    fun notifyListener(listener: Listener?, value: T?) {
        // Skip notifying if we have no matching workSpecs
        if (mMatchingWorkSpecs.isEmpty() || listener == null) {
            return
        }
        // A missing value counts as not met.
        if (value != null && !isConstrainedValue(value)) {
            // Both callbacks receive the internal list itself, which the next trackWorkSpecs call
            // clears and refills.
            listener.onConstraintsMet(mMatchingWorkSpecs)
        } else {
            listener.onConstraintsNotMet(mMatchingWorkSpecs)
        }
    }

    /**
     * A Listener to get notified whether the constraint is met for the matching [WorkSpec]s.
     */
    interface Listener {
        /**
         * Called when the constraint is met for the matching [WorkSpec]s.
         *
         * @param workSpecs The matching [WorkSpec]s
         */
        fun onConstraintsMet(workSpecs: ArrayList<WorkSpec>)

        /**
         * Called when the constraint is not met for the matching [WorkSpec]s.
         *
         * @param workSpecs The matching [WorkSpec]s
         */
        fun onConstraintsNotMet(workSpecs: ArrayList<WorkSpec>)
    }
}

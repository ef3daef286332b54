/*
 * Holds a zero flag; initialising the object builds a WorkManager log tag.
 */
package app.constraint

import androidx.work.Logger

object ConstraintTrackingTags {
    init {
        Logger.tagWithPrefix("ConstraintTrkngWrkr")
    }

    const val DEFAULT_FLAG = 0
}

/*
 * Exposes a zero default constant; initializing the object computes a prefixed WorkManager log
 * tag.
 */
package app.system

import androidx.work.Logger

object ProcessUtils {
    const val DEFAULT_VALUE = 0

    init {
        Logger.tagWithPrefix("ProcessUtils")
    }
}

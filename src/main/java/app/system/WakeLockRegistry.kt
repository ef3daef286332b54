package app.system

import android.os.PowerManager

import java.util.WeakHashMap

/**
 * Global registry mapping [PowerManager.WakeLock]s to tags.
 *
 * WeakHashMap is used so tags are automatically cleaned up once the
 * corresponding wake lock instances become unreachable.
 */
object WakeLockRegistry {
    /**
     * Keys are held weakly and values strongly; an entry disappears only after its wake lock is no
     * longer reachable.
     */
    val wakeLockTags = WeakHashMap<PowerManager.WakeLock, String>()
}

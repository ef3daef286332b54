/*
 * Guards a named lock file with two layers: an in-process ReentrantLock shared by every holder of
 * the same path, and, when writing, an OS file lock taken through a FileChannel. Each lock call
 * must be paired with unlock, which closes the channel and then releases the in-process lock.
 */
package filelock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class FileLockHolder(
        name: String,
        directory: File,
        val exclusive: Boolean
) {
    val lockFile = File(directory, "$name.lck")
    // One in-process lock per lock file path, shared across holders
    val lock: Lock = synchronized(LOCKS) {
        LOCKS.getOrPut(lockFile.absolutePath) { ReentrantLock() }
    }

    var channel: FileChannel? = null

    fun lock(write: Boolean) {
        lock.lock()
        if (write) {
            try {
                lockFile.parentFile?.mkdirs()
                channel = FileOutputStream(lockFile).channel
                channel?.lock()
            } catch (e: IOException) {
                // If opening or locking the file fails, only the in-process lock stays held, so
                // unlock must still be called.
                channel?.close()
                channel = null
            }
        }
    }

    fun unlock() {
        try {
            channel?.close()
        } catch (_: IOException) {
            // ignore
        }
        lock.unlock()
    }

    companion object {
        val LOCKS = HashMap<String, Lock>()
    }
}

package common

import android.app.Application
import android.util.Log
import com.pridalor.elroDor.ElroDor

/**
 * Logs an uncaught exception to the shake log, then hands it to the handler that was installed
 * before, so the process still ends as it would have.
 */
class AppUncaughtExceptionHandler(private val application: Application) : Thread.UncaughtExceptionHandler {
    /**
     * The previous handler is read at construction, so create this before installing it as the
     * default, or crashes would be passed back to itself.
     */
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, error: Throwable) {
        ElroDor.Logger.log("Crash", "${application.packageName} on ${thread.name}: ${Log.getStackTraceString(error)}", ElroDor.LogType.ERROR)
        previous?.uncaughtException(thread, error)
    }
}

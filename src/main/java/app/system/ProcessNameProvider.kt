package app.system

import android.app.Application

object ProcessNameProvider {
    /**
     * Returns the name of the current process where this code is running,
     * as reported by [Application.getProcessName].
     */
    fun getProcessName(): String {
        // Available only from API 28; the call reads the name of the process this code runs in.
        return Application.getProcessName()
    }
}

/*
 * Keeps a debug log both in memory and in a text file under the app's external files directory.
 * `init` resolves the folder, creates it and `network_log.txt`, and copies the user's saved
 * preference into `enabled`. `Logger.log` then stamps each message with the time and tag. It
 * appends the line to the file and to `entries`, but only while both `SLApplication.debugMode` and
 * `enabled` are true. `init` has to run first, because `enabled` starts false and the file path is
 * built from `logFolder`.
 */
package com.pridalor.elroDor

import android.content.Context
import com.pridalor.R
import com.pridalor.SLApplication
import extensions.AppExtensions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

class ElroDor {

    companion object {
        /**
         * Stays false until `init` reads the preference, so any `log` call made before `init` is
         * dropped.
         */
        var enabled = false
        /**
         * Grows by one entry for each accepted `log` call, and nothing in this class removes
         * entries.
         */
        var entries: ArrayList<LogEntry> = arrayListOf()
        /**
         * Null until `init` runs; `writeNetworkLog` appends the file name to this value to build
         * its path.
         */
        var logFolder: String? = null

        /** Sets up the log folder and its file, and turns logging on when the user left it on. */
        fun init(context: Context) {
            logFolder = Logger.getLogDirectory(context)
            // The folder must exist before `createNewFile` on the next line, which throws an
            // `IOException` when the parent directory is missing.
            File(logFolder!!).mkdirs()
            File(logFolder + "/network_log.txt").createNewFile()
            // A missing `isHaveLog` key reads as false, so logging stays off until the preference
            // is set.
            enabled = Logger.hasLog(context)
        }

        /** Marks in the log where this run's analytics events begin. */
        fun initGaLog() {
            Logger.log("GA", "analytics logging started", LogType.GA)
        }
    }

    /**
     * Holds the whole formatted line, including the timestamp, the tag and the trailing newline.
     */
    class LogEntry(val message: String, val logType: LogType)
    enum class LogType {
        Notification,
        RequestSend,
        RequestResponse,
        NotLogging,
        Cache,
        RequestResponseError,
        GA,
        Analytic,
        ERROR,
        WebView
    }

    object Logger {

        fun getLogDirectory(context: Context): String {
            return "${context.getExternalFilesDir(null)?.path}${Logger.logDirName}"
        }

        private const val logFileName: String = "/network_log.txt"

        private const val logFolderName: String = "/Private"

        /**
         * Evaluates to "/Private/Logs", which is appended to the external files path.
         */
        private const val logDirName: String = "${logFolderName}/Logs"

        fun hasLog(context: Context): Boolean {
            val sharedPref = context.getSharedPreferences(
                context.resources.getString(R.string.shared_preferences),
                Context.MODE_PRIVATE
            )
            return sharedPref.getBoolean("isHaveLog", false)
        }

        fun log(tag: String?, message: String, logType: LogType) {
            try {
                if (!SLApplication.debugMode || !enabled)
                    return
                val date = Calendar.getInstance().getTime()
                val dateFormat = SimpleDateFormat("dd/MM/yyyy | HH:mm:ss")
                val strDate = dateFormat.format(date)
                // The parts are joined with ", ", and a null tag is written as the text "null".
                val msg = strDate + ", " + tag + ", " + message + "\n"
                writeNetworkLog(msg)
                // The entry is added even when the file write was skipped because the file did not
                // exist.
                entries.add(LogEntry(msg, logType))
            } catch (error: Exception) {
                if(error.message != null) {
                    return
                }
                AppExtensions.reportException(error)
            }
        }

        private fun writeNetworkLog(message: String) {
            if (!SLApplication.debugMode)
                return

            var path = logFolder + logFileName

            val file = File(path)

            try {
                // Appends only to an existing file, since creating it is left to `init`; if the
                // file is missing, the line goes only to `entries`.
                if (file.exists()) {
                    // True = Append to file, false = Overwrite
                    FileOutputStream(file, true).use { fos ->
                        fos.write(message.toByteArray())

                        fos.flush()
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }



    }
}

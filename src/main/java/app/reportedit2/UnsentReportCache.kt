/*
 * Checks whether a report that failed to send is still stored on disk and recent enough to keep,
 * deleting stale copies as a side effect.
 */
package app.reportedit2

import app.model2.UnSentReportData
import videorecording.ReportArchiver
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.Reader
import java.util.Calendar
import java.util.concurrent.TimeUnit

object UnsentReportCache {
    val unsentDirectory = ReportArchiver.baseDirectory + "unsentReports"

    // A stored unsent report counts as fresh for 12 hours; older files are deleted.
    fun isFreshUnsentReport(reportId: Int): Boolean {
        // Each unsent report is stored as its id plus .json inside unsentDirectory.
        val reportJsonFile = File(unsentDirectory, "$reportId.json")
        if (!reportJsonFile.exists()) {
            return false
        }
        val gson = Gson()
        val reader: Reader = FileReader(reportJsonFile)
        val unsentReportData = gson.fromJson(BufferedReader(reader), UnSentReportData::class.java)
        val currentTime = Calendar.getInstance().timeInMillis
        val uploadTime = unsentReportData.date.timeInMillis
        // toHours truncates, so 11h59m gives 11 and the report stays fresh, while exactly 12h
        // gives 12 and the file is deleted.
        val hoursSinceSend = TimeUnit.MILLISECONDS.toHours(currentTime - uploadTime)
        if (hoursSinceSend >= 12) {
            reportJsonFile.delete()
            return false
        }
        return true
    }
}

/*
 * Builds report paths under the app's external files directory and queues a two-step WorkManager
 * chain. ReportZipWorker receives the folder and the absolute file paths as input data.
 * ReportUploadWorker has no input set here, so it gets whatever output WorkManager passes on from
 * the zip step. After enqueueing, the current upload tracker is flushed when the session holder's
 * current value is a ServiceState.
 */
package videorecording

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import app.http.ServiceState
import com.pridalor.SLApplication
import com.pridalor.services.workers.videoReport.ReportUploadWorker
import com.pridalor.services.workers.videoReport.ReportZipWorker
import java.io.File

class ReportArchiver {
    companion object {
        /**
         * Computed once, when the companion is first used, and ends with the separator so names
         * can be appended directly.
         */
        val baseDirectory = "${
            SLApplication.appContext.getExternalFilesDir(null)?.absolutePath
        }${File.separator}"
        /**
         * For example, a base of "/x/files/" gives "/x/files/reports/".
         */
        val reportsDirectory = "${baseDirectory}reports${File.separator}"
    }

    object ReportWorkEnqueuer {
        fun enqueueReportZip(folderPath: String, files: ArrayList<File>) {

            val data = Data.Builder()
                .putString("filesDirectoryToZip", folderPath)
                .putStringArray("filesToZip", files.map { it.absolutePath }.toTypedArray())
                .build()

            // Zipping needs no network or charging but waits while storage is low.
            val zipConstraints = Constraints(
                requiredNetworkType = NetworkType.NOT_REQUIRED,
                requiresBatteryNotLow = false,
                requiresCharging = false,
                requiresDeviceIdle = false,
                requiresStorageNotLow = true
            )

            val reportZipWork = OneTimeWorkRequest.Builder(ReportZipWorker::class.java)
                .setInputData(data)
                .setConstraints(zipConstraints)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()

            // The upload waits for any connected network and ignores the storage level.
            val uploadConstraints = Constraints(
                requiredNetworkType = NetworkType.CONNECTED,
                requiresStorageNotLow = false,
            )
            val reportUploadWork = OneTimeWorkRequest.Builder(ReportUploadWorker::class.java)
                .setConstraints(uploadConstraints)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()

            // The upload starts only after the zip work succeeds; if zipping fails or is
            // cancelled, the upload is marked the same way and never runs.
            WorkManager.getInstance(SLApplication.appContext)
                .beginWith(listOf(reportZipWork))
                .then(listOf(reportUploadWork))
                .enqueue()
            // Any exception is swallowed, including a failed cast when the current value is
            // another type, so the flush cannot affect the work already enqueued.
            try {
                (SLApplication.uploadSessionHolder.current as ServiceState?)?.uploadTracker?.flush()
            } catch (e: Exception) {
            }
        }
    }
}

/*
 * Runs as a WorkManager job that packs a recording folder's files into a zip, records the zip's
 * SHA-256 in the folder's `metadata.json`, and hands both paths to the next step. It reads the
 * folder from "filesDirectoryToZip" and the file paths from "filesToZip". It first tries to run in
 * the foreground, then loads the metadata and deletes the whole folder if the recording is two or
 * more hours old. An existing zip is reused when the metadata already holds a hash; otherwise the
 * zip is rebuilt and hashed. Every failure is logged through `ElroDor` and returned as
 * `Result.failure()`.
 */
package com.pridalor.services.workers.videoReport

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.util.Base64
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import camera.RecordMetaData
import com.google.gson.Gson
import com.pridalor.R
import com.pridalor.elroDor.ElroDor
import extensions.AppExtensions
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.random.Random

class ReportZipWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    private val gson: Gson = Gson()
    /**
     * Filled from the "filesToZip" input and passed to `AppExtensions.zipFiles`.
     */
    private val files: ArrayList<File> = ArrayList()

    /**
     * Built once in `init`, so `setForegroundAsync` and `getForegroundInfo` show the same
     * notification, which has a random id.
     */
    private val foregroundInfo: ForegroundInfo

    init {
        val notificationId = Random.nextInt()
        val builder = NotificationCompat.Builder(context, "zip_channel")
            .apply {
                setSmallIcon(R.drawable.report_disqualified_icon)
                setContentTitle("Zipping Report...")
                setContentText("Proccessing Report")
            }
        val notification = builder.build()
        foregroundInfo = ForegroundInfo(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
    }

    override suspend fun doWork(): Result {
        // Foreground promotion is attempted only on Android S and later; if the system refuses it,
        // the exception is swallowed and the work goes on in the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                setForegroundAsync(foregroundInfo)
            } catch (exception: ForegroundServiceStartNotAllowedException) {

            }
        }

        var folderToZip: String? = inputData.getString("filesDirectoryToZip")
        // A null array leaves `files` empty, and the zip is then built with no entries.
        var filesToZip = inputData.getStringArray("filesToZip")

        if(folderToZip == null) {
            ElroDor.Logger.log("UploadErrorLogger", "ReportZipWorker - couldn't locate folder", ElroDor.LogType.ERROR)
            return Result.failure()
        }

        val targetDir = File(folderToZip)
        val metaDataJson = File(targetDir.absolutePath + File.separator + "metadata.json")
        var recordMetaData: RecordMetaData? = null
        try {
            // A missing `metadata.json` makes `FileReader` throw `FileNotFoundException`, an
            // `IOException`, which the outer catch logs as an archive error.
            val metaDataReader = BufferedReader(FileReader(metaDataJson))
            recordMetaData = gson.fromJson(metaDataReader, RecordMetaData::class.java)
            metaDataReader.close()
            val sdf = SimpleDateFormat("ddMMyyyyHHmmss")
            var dateDiffInHours = false
            val timestamp = recordMetaData?.timestamp
            try {
                // A null metadata object or timestamp, or text not matching "ddMMyyyyHHmmss",
                // throws here and leaves `dateDiffInHours` false, so the recording is treated as
                // fresh.
                val d1: Date = sdf.parse(timestamp!!)
                val diff: Long = Calendar.getInstance().time.time - d1.time
                // Whole hours are computed by integer division: 7,200,000 ms / 3,600,000 = 2 marks
                // the recording stale, while 7,199,999 ms gives 1 and does not.
                dateDiffInHours = (diff / (60 * 60 * 1000)) >= 2
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (dateDiffInHours) {
                // Removes the recordings, the metadata and any zip before failing, so a later
                // retry finds no `metadata.json`.
                targetDir.deleteRecursively()
                ElroDor.Logger.log("UploadErrorLogger", "ReportZipWorker - 2 hours has passed from recording \n timestamp: ${recordMetaData?.timestamp} \n location: ${recordMetaData?.lat},${recordMetaData?.lon}", ElroDor.LogType.ERROR)
                return Result.failure()
            }

            filesToZip?.forEach {
                files.add(File(it))
            }


            // Create the ZIP file
            val zipFile = File(targetDir.absolutePath, "${targetDir.name}.zip")
            // A zip that already exists counts as finished only if the metadata also holds a
            // non-blank hash; otherwise it is treated as incomplete and rebuilt.
            if(zipFile.exists()) {
                if(!recordMetaData?.sha256.isNullOrBlank()) {
                    val data = workDataOf("zipped_report_file_path" to zipFile.absolutePath,
                        "metaDataJsonPath" to targetDir.absolutePath + File.separator + "metadata.json")
                    return Result.success(data)
                }
            }

            // Clears any earlier zip so `zipFiles` starts from an empty file; with no file
            // present, the call returns false and nothing happens.
            zipFile.delete()

            // Add files to the ZIP file
            AppExtensions.zipFiles(zipFile, files)

            // Null when hashing fails, in which case null is stored as the hash and the
            // early-return check above rebuilds the zip on the next run.
            val sha256 = sha256Hash(zipFile.absolutePath)

            recordMetaData?.sha256 = sha256
            val updatedMetaDataJson = gson.toJson(recordMetaData)
            // Overwrites the whole metadata file with the re-serialised object, now including the
            // hash.
            File(targetDir.absolutePath, "metadata.json").writeText(updatedMetaDataJson)

            // Pass the ZIP file path to the next step
            var data = workDataOf("zipped_report_file_path" to zipFile.absolutePath,
                "metaDataJsonPath" to metaDataJson.absolutePath)
            return Result.success(data)
        } catch (e: IOException) {
            // Fields come from whatever metadata was parsed before the error, so they print as
            // "null" when the read itself failed.
            ElroDor.Logger.log("ReportZipWorker", "archive error ${e.message} \n uploadUrl: ${recordMetaData?.uploadUrl} \n timestamp: ${recordMetaData?.timestamp} \n location: ${recordMetaData?.lat},${recordMetaData?.lon}", ElroDor.LogType.ERROR)
            return Result.failure()
        }
    }

    // Base64 of the file's SHA-256 digest, or null when it cannot be computed
    private fun sha256Hash(filePath: String): String? {
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            val inputStream: InputStream = BufferedInputStream(FileInputStream(filePath))
            // The file is streamed in 8 KB chunks; `read` returns -1 at end of stream, which ends
            // the loop.
            val buffer = ByteArray(8192)
            while (true) {
                val read = inputStream.read(buffer)
                if (read <= 0)
                    break
                digest.update(buffer, 0, read)
            }
            inputStream.close()
            // The raw 32-byte digest is encoded with Android's `Base64.DEFAULT` flags before it is
            // stored in the metadata.
            Base64.encodeToString(digest.digest(), Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns the notification built in `init`, so WorkManager shows the same one it got from
     * `setForegroundAsync`.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return foregroundInfo
    }
}

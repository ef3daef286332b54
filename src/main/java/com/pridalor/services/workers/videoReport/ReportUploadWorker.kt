/*
 * Uploads a recorded video report in two stages, running as a WorkManager coroutine worker that
 * asks to run in the foreground. It reads a zip path and a metadata JSON path from input data and
 * parses the metadata into RecordMetaData. It abandons recordings whose ddMMyyyyHHmmss timestamp
 * is two or more hours old. If the metadata has no uploadUrl yet, it first requests one through
 * UploadVideoRequestApi and writes the updated metadata back to disk, so a retried run goes
 * straight to sending the zip through UploadZipFileToS3RequestApi. After a successful upload or on
 * expiry, the zip's parent directory is deleted; missing files fail permanently, while rejected
 * requests and exceptions retry.
 */
package com.pridalor.services.workers.videoReport

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.prefs.DateUtils
import app.report.model.UploadVideoParams
import app.reports.upload.UploadVideoRequestApi
import app.reports.upload.UploadZipFileToS3RequestApi
import camera.RecordMetaData
import com.google.gson.Gson
import com.pridalor.R
import com.pridalor.elroDor.ElroDor
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.random.Random
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import util.FileUtils

class ReportUploadWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {
    private val gson = Gson()
    /**
     * The notification uses report_upload_channel with a random id, and the same object is
     * returned by getForegroundInfo.
     */
    private val foregroundInfo = ForegroundInfo(
        Random.nextInt(),
        NotificationCompat.Builder(context, "report_upload_channel")
            .setSmallIcon(R.drawable.report_disqualified_icon)
            .setContentText("Uploading Report...")
            .setContentTitle("Proccessing Report")
            .build(),
        ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
    )
    
    @RequiresApi(Build.VERSION_CODES.N)
    override suspend fun doWork(): Result {
        // metaData is declared outside the try so both catch blocks can log its fields; it is
        // still null if the failure happens before the JSON is parsed.
        var metaData: RecordMetaData? = null
        // If starting a foreground service is refused on API 31 and later, the refusal is logged
        // and the upload continues as ordinary background work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                setForegroundAsync(foregroundInfo)
            } catch (exception: ForegroundServiceStartNotAllowedException) {
                ElroDor.Logger.log("ReportUploadWorker- ForegroundService","foregroundService error: ${exception.message}", ElroDor.LogType.ERROR)
            }
        }

        val zipFilePath = inputData.getString("zipped_report_file_path")
        val metaDataPath = inputData.getString("metaDataJsonPath")
        try {
            val zipFile = zipFilePath?.let { File(it) }
            // A null path or an absent file ends the work with failure rather than retry.
            if (zipFile == null || !zipFile.exists()) {
                return Result.failure()
            }

            val metaDataFile = metaDataPath?.let { File(it) }
            if (metaDataFile == null || !metaDataFile.exists()){
                return Result.failure()
            }

            val json = BufferedReader(FileReader(metaDataFile))
            metaData = gson.fromJson<RecordMetaData>(json, RecordMetaData::class.java)

            val timestamp = metaData.timestamp
            // The same pattern is used to parse the timestamp here and to reformat it for the
            // request below.
            val dateFormat: DateFormat = SimpleDateFormat("ddMMyyyyHHmmss")
            val isExpired = try {
                val date: Date? = dateFormat.parse(timestamp)
                // Integer division gives whole hours: recorded at 14:30 and checked at 16:29 gives
                // 1, so the upload continues; at 16:30 it gives 2, so the recording counts as
                // expired.
                date != null && (Calendar.getInstance().time.time - date.time) / (60 * 60 * 1000) >= 2
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (isExpired) {
                // deleteRecursively removes the zip's whole parent directory and everything in it,
                // not just the zip.
                zipFile.parentFile?.let { it.deleteRecursively() }
                ElroDor.Logger.log("UploadErrorLogger", "ReportUploadWorker - 2 hours has passed from recording \n uploadUrl: ${metaData.uploadUrl} \n timestamp: ${metaData.timestamp} \n location: ${metaData.lat},${metaData.lon}", ElroDor.LogType.ERROR)
                return Result.failure()
            }

            // A null uploadUrl means the first stage has not completed yet, so an upload URL must
            // be requested before the zip can be sent.
            if (metaData.uploadUrl == null) {
                val params = UploadVideoParams(
                    lat = metaData.lat,
                    lng = metaData.lon,
                    sha256 = metaData.sha256,
                    recordedDate = DateUtils.DateFormatter.reformat(metaData.timestamp, "ddMMyyyyHHmmss", "yyyy-MM-dd'T'HH:mm:ss"),
                )
                
                val response = UploadVideoRequestApi().sendUploadVideoRequest(params)
                val videoDetails = response?.body() ?: return Result.retry()
                
                if (videoDetails.statusCode != "1") {
                    return Result.retry()
                }
                
                // Saving the URL back to the metadata file lets a retry after a failed zip upload
                // reuse it instead of requesting a new one.
                metaData.uploadUrl = videoDetails.reportVideoUrl
                FileUtils.write(metaDataFile, gson.toJson(metaData))
            }

            // The zip's byte length is passed as a string alongside the metadata and the streamed
            // file body.
            val zipLength = zipFile.length().toString()
            val requestBody = zipFile.asRequestBody("application/zip; charset=utf-8".toMediaTypeOrNull())
            
            val uploadResponse = UploadZipFileToS3RequestApi().sendUploadVideoZipRequest(
                metaData,
                zipLength,
                requestBody
            )
            
            // A null response or a non-2xx status retries, leaving the zip and the saved uploadUrl
            // in place.
            if (uploadResponse?.isSuccessful == true) {

                zipFile.parentFile?.let { it.deleteRecursively() }
                return Result.success()
            } else {
                return Result.retry()
            }
        } catch (e: IOException) {
            ElroDor.Logger.log("ReportUploadWorker",
                "ReportUploadWorker - upload error: ${e.message} \n uploadUrl: ${metaData?.uploadUrl} \n timestamp: ${metaData?.timestamp} \n location: ${metaData?.lat},${metaData?.lon}",
                ElroDor.LogType.ERROR)
            return Result.retry()
        } catch (e: Exception) {
            ElroDor.Logger.log("UploadErrorLogger",
                "ReportUploadWorker - upload error: ${e.message} \n uploadUrl: ${metaData?.uploadUrl} \n timestamp: ${metaData?.timestamp} \n location: ${metaData?.lat},${metaData?.lon}",
                ElroDor.LogType.ERROR)
            return Result.retry()
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return foregroundInfo
    }
}

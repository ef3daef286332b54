/*
 * Resends a report update that was saved as JSON on disk, running as a WorkManager coroutine
 * worker that asks to run in the foreground where the platform allows it. doWork first tries to
 * promote itself to a foreground data-sync task on API 31 and later, then hands off to resendFile.
 * resendFile reads the file path from input data, parses the file into UnSentReportData, and drops
 * the file once it is 12 or more hours old. Otherwise it posts the saved params, deletes the file
 * when the server accepts them and clears the upload tracker cache.
 */
package com.pridalor.services.workers.unSentReports

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.model2.UnSentReportData
import app.report.request.UpdateReporterInformationRequestApi
import com.google.gson.Gson
import com.pridalor.R
import com.pridalor.SLApplication
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class UnSentReportsWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {
    private val gson = Gson()
    /**
     * The notification id is random for each worker instance, and the same object serves both
     * setForegroundAsync and getForegroundInfo.
     */
    private val foregroundInfo = ForegroundInfo(
        Random.nextInt(),
        NotificationCompat.Builder(context, "zip_channel")
            .setSmallIcon(R.drawable.report_disqualified_icon)
            .setContentText("Re-Sending...")
            .setContentTitle("Update Report")
            .build(),
        ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
    )
    
    @RequiresApi(Build.VERSION_CODES.N)
    override suspend fun doWork(): Result {
        // If starting a foreground service is refused on API 31 and later, the exception is
        // swallowed and the resend still runs as ordinary background work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                setForegroundAsync(foregroundInfo)
            } catch (exception: ForegroundServiceStartNotAllowedException) {
            }
        }

        return resendFile()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return foregroundInfo
    }
    
    suspend fun resendFile(): Result {
        // A missing input key yields retry, not failure.
        val path = inputData.getString("unsentReports")
            ?: return Result.retry()
        val file = File(path)

        try {
            if(!file.exists()){
                return Result.failure()
            }
            
            val reportData: UnSentReportData =
                gson.fromJson(BufferedReader(FileReader(file)), UnSentReportData::class.java)

            val diff = Calendar.getInstance().timeInMillis - reportData.date.timeInMillis

            // toHours truncates, so a report saved at 08:00 and checked at 19:59 gives 11 and is
            // sent, while at 20:00 it gives 12 and the file is deleted with a permanent failure.
            if(TimeUnit.MILLISECONDS.toHours(diff) >= 12) {
                file.delete()
                return Result.failure()
            }

            val requestParams = reportData.params ?: return Result.retry()

            val response =  UpdateReporterInformationRequestApi().sendUpdateReportDetailsRequest(requestParams)
            val body = response?.body() ?: return Result.retry()

            // Only status code "1" counts as accepted; any other status leaves the file on disk
            // for the next retry.
            if(body.statusCode != "1") {
                return Result.retry()
            }
            file.delete()
            try {
                // Clearing the tracker is best effort, and any exception here is ignored so
                // success is still reported.
                SLApplication.appCache.serviceState?.uploadTracker?.evictAll()
            } catch (e: Exception) {
            }
            return Result.success()
        } catch (e: IOException) {
            return Result.failure()
        }
    }
}

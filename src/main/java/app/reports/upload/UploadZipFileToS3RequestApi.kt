/*
 * PUTs a zip file to the upload URL carried in a recording's metadata. It uses its own lazily
 * built Retrofit service, with a Gson converter and a client from
 * RequestHelper.createClient(true). The caller supplies the body and its Content-Length, and
 * Content-Type is always application/zip. On an IOException or HttpException the error is logged
 * with the URL, timestamp and location, and null is returned. So null means the upload did not
 * complete, and a non-null Response still needs its status checked.
 */
package app.reports.upload

import app.requests.RequestHelper
import camera.RecordMetaData
import com.google.gson.Gson
import com.pridalor.BuildConfig
import com.pridalor.elroDor.ElroDor
import okhttp3.RequestBody
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url
import java.io.IOException

class UploadZipFileToS3RequestApi {


    interface ZipUploadService {
        @PUT
        suspend fun uploadZip(
            @Header("Content-Length") contentLength: String?,
            @Header("Content-Type") contentType: String,
            @Url url: String?,
            @Body zipFile: RequestBody,
        ): Response<Unit>

        companion object ZipUploadServiceHolder {
            val service: ZipUploadService by lazy {
                // A separate Retrofit instance on createClient(true) instead of the default
                // client. Every call carries a full URL, which replaces the base URL.
                val retrofit = Retrofit.Builder()
                    .baseUrl(BuildConfig.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .client(RequestHelper.createClient(true))
                    .build()
                retrofit.create(ZipUploadService::class.java)
            }
        }
    }

    /**
     * contentLength is sent as given, and a null value makes Retrofit leave the Content-Length
     * header out.
     */
    suspend fun sendUploadVideoZipRequest(metaData: RecordMetaData?, contentLength: String?, zipFile: RequestBody): Response<Unit>?  {

        try {
            return ZipUploadService.ZipUploadServiceHolder.service.uploadZip(
                contentLength,
                "application/zip",
                metaData?.uploadUrl,
                zipFile
            )
        }
        catch (e: IOException) {
            ElroDor.Logger.log("UploadErrorLogger","ReportUploadWorker - upload error ${e.message} \n uploadUrl: ${metaData?.uploadUrl} \n timestamp: ${metaData?.timestamp} \n location: ${metaData?.lat},${metaData?.lon}",
                ElroDor.LogType.ERROR)
        } catch (e: HttpException) {
            ElroDor.Logger.log("UploadErrorLogger","ReportUploadWorker - upload error ${e.message} \n uploadUrl: ${metaData?.uploadUrl} \n timestamp: ${metaData?.timestamp} \n location: ${metaData?.lat},${metaData?.lon}",
                ElroDor.LogType.ERROR)
        }
        return null
    }
}

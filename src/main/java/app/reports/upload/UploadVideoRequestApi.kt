/*
 * Posts a video's upload parameters to the UploadVideo endpoint through a lazily created Retrofit
 * service and returns the raw Response. Network and HTTP exceptions are logged with the request's
 * recorded date and coordinates, and the caller gets null instead. Callers must therefore treat
 * null as a failed call.
 */
package app.reports.upload

import app.report.model.ReportVideo
import app.report.model.UploadVideoParams
import app.requests.RequestHelper
import com.pridalor.elroDor.ElroDor
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import java.io.IOException

class UploadVideoRequestApi {

    interface UploadVideoService {
        @POST("services/reporterInformation/UploadVideo")
        suspend fun uploadVideo(@Body upload: UploadVideoParams): Response<ReportVideo>

        companion object UploadVideoServiceHolder {
            // Created once on first access from RequestHelper's Retrofit setup and reused for
            // every later upload call.
            val service: UploadVideoService by lazy {
                RequestHelper.createRetrofit().create(UploadVideoService::class.java)
            }
        }
    }

    suspend fun sendUploadVideoRequest(request: UploadVideoParams): Response<ReportVideo>?  {
        try {
            return UploadVideoService.UploadVideoServiceHolder.service.uploadVideo(request)
        }catch (e: IOException) {
            ElroDor.Logger.log("UploadErrorLogger","UploadVideoRequestApi - get url error: ${e.message} \n timestamp: ${request.recordedDate} \n location: ${request.lat},${request.lng}",
                ElroDor.LogType.ERROR)
        } catch (e: HttpException) {
            ElroDor.Logger.log("UploadErrorLogger","UploadVideoRequestApi - get url error: ${e.message} \n timestamp: ${request.recordedDate} \n location: ${request.lat},${request.lng}",
                ElroDor.LogType.ERROR)
        }
        return null
    }


}

package settings

import app.auth.model.EmptyResponseData
import app.auth.model.UpdateNotificationStatusParams
import app.requests.RequestHelper
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import java.io.IOException

/**
 * Tells the server whether this device wants push notifications.
 */
class UpdateNotificationStatusApi {

    interface UpdateNotificationStatusService {
        @POST("services/reporterInformation/UpdateNotificationStatus")
        suspend fun updateNotificationStatus(@Body params: UpdateNotificationStatusParams): Response<EmptyResponseData>

        companion object ServiceHolder {
            // The service is created on first use and then shared by every instance.
            val service: UpdateNotificationStatusService by lazy { RequestHelper.createRetrofit().create(UpdateNotificationStatusService::class.java) }
        }
    }

    /** The response, or null when the call could not be made. */
    suspend fun sendUpdateNotificationStatusRequest(params: UpdateNotificationStatusParams): Response<EmptyResponseData>? {
        // Only IOException and HttpException become null, and other exceptions reach the caller. A
        // response with an error status is still returned, so callers must check it.
        return try {
            UpdateNotificationStatusService.service.updateNotificationStatus(params)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: HttpException) {
            e.printStackTrace()
            null
        }
    }
}

package app.requests.login

import android.os.Build
import app.params.UpdateAppDetailsParams
import app.requests.RequestHelper
import java.io.IOException
import retrofit2.Response
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Update app details request. Client is sending current Android SDK version and phone details.
 *
 */
class UpdateAppDetailsApi {

    /**
     * Send update app details request.
     * @return response, or null on error
     */
    suspend fun sendUpdateAppDetailsRequest(): Response<Any>? {
        return try {

            // The result reads like "android: sdk 33, device: brand device", with the device
            // fields taken from Build.
            val params = UpdateAppDetailsParams(OperatingSystem = "android: sdk ${Build.VERSION.SDK_INT}, device: ${Build.BRAND} ${Build.DEVICE}")
            UpdateAppDetailsService.ServiceHolder.service.updateAppDetails(params = params)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: HttpException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Contains suspend functions to be called with coroutines.
     * Every function is send ONLY ONE request!
     */
    interface UpdateAppDetailsService {
        @POST("services/reporterInformation/UpdateAppDetails")
        suspend fun updateAppDetails(@Body params: UpdateAppDetailsParams): Response<Any>

        companion object ServiceHolder {
            // The client is created lazily on first use and then shared by every call.
            val service: UpdateAppDetailsService by lazy { RequestHelper.createRetrofit().create(UpdateAppDetailsService::class.java) }
        }

    }


}

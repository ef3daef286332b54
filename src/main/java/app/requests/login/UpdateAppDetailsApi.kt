package app.requests.login

import android.os.Build
import app.params.UpdateAppDetailsParams
import app.requests.RequestHelper
import java.io.IOException
import sd.a0_2
import sd.i_2
import ud.a_2
import ud.o_2

/**
 * Update app details request. Client is sending current Android SDK version and phone details.
 *
 */
class UpdateAppDetailsApi {

    /**
     * Send update app details request.
     * @return response, or null on error
     */
    suspend fun sendUpdateAppDetailsRequest(): a0_2<Any>? {
        return try {

            // The result reads like "android: sdk 33, device: brand device", with the device
            // fields taken from Build.
            val params = UpdateAppDetailsParams(appDetails = "android: sdk ${Build.VERSION.SDK_INT}, device: ${Build.BRAND} ${Build.DEVICE}")
            UpdateAppDetailsService.ServiceHolder.service.updateAppDetails(params = params)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: i_2) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Contains suspend functions to be called with coroutines.
     * Every function is send ONLY ONE request!
     */
    interface UpdateAppDetailsService {
        @o_2("services/reporterInformation/UpdateAppDetails")
        suspend fun updateAppDetails(@a_2 params: UpdateAppDetailsParams): a0_2<Any>

        companion object ServiceHolder {
            // The client is created lazily on first use and then shared by every call.
            val service: UpdateAppDetailsService by lazy { RequestHelper.createDefaultClient().b(UpdateAppDetailsService::class.java) }
        }

    }


}

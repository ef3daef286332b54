package settings

import app.auth.model.GetUserDetailsData
import app.requests.RequestHelper
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.GET
import java.io.IOException

/**
 * Reads the phone number and e-mail address the server holds for this device's user.
 */
class GetUserDetailsApi {

    interface GetUserDetailsService {
        @GET("services/reporterInformation/GetUserDetails")
        suspend fun getUserDetails(): Response<GetUserDetailsData>

        companion object ServiceHolder {
            // The service is created on first use and then shared by every instance.
            val service: GetUserDetailsService by lazy { RequestHelper.createRetrofit().create(GetUserDetailsService::class.java) }
        }
    }

    /** The response, or null when the call could not be made. */
    suspend fun sendGetUserDetailsRequest(): Response<GetUserDetailsData>? {
        // Only IOException and HttpException become null; other exceptions reach the caller, so
        // callers must still check the response status.
        return try {
            GetUserDetailsService.service.getUserDetails()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: HttpException) {
            e.printStackTrace()
            null
        }
    }
}

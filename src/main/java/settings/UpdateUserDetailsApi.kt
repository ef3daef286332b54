package settings

import app.auth.model.EmptyResponseData
import app.auth.model.UpdateUserDetailsParams
import app.requests.RequestHelper
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import java.io.IOException

/**
 * Sends the user's new name, e-mail address and phone number.
 */
class UpdateUserDetailsApi {

    interface UpdateUserDetailsService {
        @POST("services/reporterInformation/UpdateUserDetails")
        suspend fun updateUserDetails(@Body params: UpdateUserDetailsParams): Response<EmptyResponseData>

        companion object ServiceHolder {
            // Built on first use and then shared by every UpdateUserDetailsApi instance.
            val service: UpdateUserDetailsService by lazy { RequestHelper.createRetrofit().create(UpdateUserDetailsService::class.java) }
        }
    }

    /** The response, or null when the call could not be made. */
    suspend fun sendUpdateUserDetailsRequest(params: UpdateUserDetailsParams): Response<EmptyResponseData>? {
        // Only a failure to reach the server or read its reply gives null; a reply with an error
        // status still returns a Response, so callers check isSuccessful.
        return try {
            UpdateUserDetailsService.service.updateUserDetails(params)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: HttpException) {
            e.printStackTrace()
            null
        }
    }
}

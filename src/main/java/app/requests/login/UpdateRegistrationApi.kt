package app.requests.login

import app.params.RegistrationResponse
import app.params.UpdateRegistrationParams
import app.requests.RequestHelper
import java.io.IOException
import retrofit2.Response
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Api used for sending update registration request.
 *
 */
class UpdateRegistrationApi {

    /**
     * Send update registration request to backend.
     * @param params needed params for request.
     * @return response, or null on error
     */
    suspend fun sendUpdateRegistrationRequest(params: UpdateRegistrationParams): Response<RegistrationResponse>? {
        // Only IOException and HttpException become null; cancellation and any other exception
        // reach the caller.
        return try {
            // An error status comes back as a Response with isSuccessful false, not as null.
            UpdateRegistrationService.ServiceHolder.service.updateRegistration(params)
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
    interface UpdateRegistrationService {
        @POST("services/reporterInformation/UpdateRegistration")
        suspend fun updateRegistration(@Body params: UpdateRegistrationParams): Response<RegistrationResponse>

        companion object ServiceHolder {
            // The client is created lazily, once per process.
            val service: UpdateRegistrationService by lazy { RequestHelper.createRetrofit().create(UpdateRegistrationService::class.java) }
        }

    }

    /**
     * All possible registration status.
     *
     * @property messageErrorCode info about current backend registration status.
     */
    enum class RegistrationStatus constructor(val messageErrorCode: String) {
        /**
         * The codes are strings, so match them against the backend's value as a string, not as a
         * number.
         */
        UPDATE_REGISTRATION_IN_PROGRESS("-1"),
        UPDATE_REGISTRATION_SUCCESS("200"),
        UPDATE_REGISTRATION_ID_ALREADY_EXIST("16"),
        UPDATE_REGISTRATION_GENERAL_ERROR("601");

        companion object
    }


}

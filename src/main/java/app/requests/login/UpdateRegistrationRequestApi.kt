package app.requests.login

import app.params.FirstRunResponse
import app.params.UpdateRegistrationParams
import app.requests.RequestHelper
import java.io.IOException
import sd.a0_2
import sd.i_2
import ud.a_2
import ud.o_2

/**
 * Api used for sending update registration request.
 *
 */
class UpdateRegistrationRequestApi {

    /**
     * Send update registration request to backend.
     * @param params needed params for request.
     * @return response, or null on error
     */
    suspend fun sendUpdateRegistrationRequest(params: UpdateRegistrationParams): a0_2<FirstRunResponse>? {
        return try {
            UpdateRegistrationService.ServiceHolder.service.updateRegistration(params)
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
    interface UpdateRegistrationService {
        @o_2("services/reporterInformation/UpdateRegistration")
        suspend fun updateRegistration(@a_2 params: UpdateRegistrationParams): a0_2<FirstRunResponse>

        companion object ServiceHolder {
            // The client is created lazily, once per process.
            val service: UpdateRegistrationService by lazy { RequestHelper.createDefaultClient().b(UpdateRegistrationService::class.java) }
        }

    }

    /**
     * All possible registration status.
     *
     * @property messageErrorCode info about current backend registration status.
     */
    enum class RegistrationStatus constructor(val messageErrorCode: String) {
        UPDATE_REGISTRATION_IN_PROGRESS("-1"),
        UPDATE_REGISTRATION_SUCCESS("200"),
        UPDATE_REGISTRATION_ID_ALREADY_EXIST("16"),
        UPDATE_REGISTRATION_GENERAL_ERROR("601");

        companion object
    }


}

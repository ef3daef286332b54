package app.requests.login

import app.params.AppDetailsResponse
import app.params.UpdateFirstRunParams
import app.requests.RequestHelper
import app.requests.SkipTokenRefresh
import java.io.IOException
import sd.a0_2
import sd.i_2
import ud.a_2
import ud.o_2

/**
 * Api used for update first run data.
 *
 */
class UpdateFirstRunRequestApi {


    /**
     * Send update first run request.
     * @return response, or null on error
     */
    suspend fun sendUpdateFirstRunRequest(params: UpdateFirstRunParams): a0_2<AppDetailsResponse>? {
        return try {
            UpdateFirstRunService.ServiceHolder.service.updateFirstRun(params)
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
    interface UpdateFirstRunService {

        /**
         * Marked to skip token refresh, because this call is made before a token exists on first
         * run.
         */
        @SkipTokenRefresh
        @o_2("services/reporterInformation/UpdateFirstRun")
        suspend fun updateFirstRun(@a_2 params: UpdateFirstRunParams): a0_2<AppDetailsResponse>

        companion object ServiceHolder {
            // The client is built once, on the first request.
            val service: UpdateFirstRunService by lazy { RequestHelper.createDefaultClient().b(UpdateFirstRunService::class.java) }
        }

    }


}

package app.requests.login

import app.params.FirstRunResponse
import app.params.UpdateFirstRunParams
import app.requests.RequestHelper
import app.requests.SkipTokenRefresh
import java.io.IOException
import retrofit2.Response
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Api used for update first run data.
 *
 */
class UpdateFirstRunApi {


    /**
     * Send update first run request.
     * @return response, or null on error
     */
    suspend fun sendUpdateFirstRunRequest(params: UpdateFirstRunParams): Response<FirstRunResponse>? {
        // Only IOException and HttpException become null; any other exception, cancellation
        // included, reaches the caller.
        return try {
            // An error status comes back as a Response, so null means no answer was received at
            // all.
            UpdateFirstRunService.ServiceHolder.service.updateFirstRun(params)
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
    interface UpdateFirstRunService {

        /**
         * Marked to skip token refresh, because this call is made before a token exists on first
         * run.
         */
        @SkipTokenRefresh
        @POST("services/reporterInformation/UpdateFirstRun")
        suspend fun updateFirstRun(@Body params: UpdateFirstRunParams): Response<FirstRunResponse>

        companion object ServiceHolder {
            // The client is built once, on the first request.
            val service: UpdateFirstRunService by lazy { RequestHelper.createRetrofit().create(UpdateFirstRunService::class.java) }
        }

    }


}

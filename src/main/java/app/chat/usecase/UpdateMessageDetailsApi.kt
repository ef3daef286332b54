/*
 * Sends a SendMessageRequest as the JSON body of a POST to the UpdateMessageDetails endpoint
 * through a Retrofit service built on first use, and returns the server's Response, or null once a
 * network or HTTP failure has been logged.
 */
package app.chat.usecase

import app.requests.RequestHelper
import app.report.messages.SendMessageRequest
import app.report.messages.SendMessageResult
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

class UpdateMessageDetailsApi {
    // Network and HTTP failures are logged and yield null
    suspend fun updateMessageDetails(request: SendMessageRequest): Response<SendMessageResult>? {
        try {
            // Only IOException and HttpException are caught below; any other exception reaches the
            // caller.
            return UpdateMessageDetailsService.serviceLazy.value.updateMessageDetails(request)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: HttpException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Service interface for the UpdateMessageDetails endpoint
     */
    interface UpdateMessageDetailsService {

        @POST("services/reporterInformation/UpdateMessageDetails")
        suspend fun updateMessageDetails(

            @Body
            request: SendMessageRequest

        ): Response<SendMessageResult>

        companion object {
            // Kotlin's lazy builds the service once, on the first value access, and returns that
            // same instance on later calls.
            val serviceLazy = lazy {
                RequestHelper.createRetrofit().create(UpdateMessageDetailsService::class.java)
            }
        }
    }

}

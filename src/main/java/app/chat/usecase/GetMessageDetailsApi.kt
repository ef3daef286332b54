package app.chat.usecase

import app.requests.RequestHelper
import app.report.messages.MessageDetails
import app.report.messages.MessageDetailsRequest
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

class GetMessageDetailsApi {
    // Network and HTTP failures are logged and yield null
    suspend fun getMessageDetails(request: MessageDetailsRequest): Response<MessageDetails>? {
        try {
            // Only IOException and HttpException are caught; any other exception reaches the caller.
            return GetMessageDetailsService.serviceLazy.value.getMessageDetails(
                reportId = request.reportId
            )
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: HttpException) {
            e.printStackTrace()
        }
        // Reached only after a caught failure, so null means no response was received.
        return null
    }

    /**
     * Service interface for the GetMessageDetails endpoint
     */
    interface GetMessageDetailsService {

        /**
         * GET call whose reportId goes out as a query parameter.
         */
        @GET("services/reporterInformation/GetMessageDetails")
        suspend fun getMessageDetails(

            @Query("reportId")
            reportId: Int?

        ): Response<MessageDetails>

        companion object {
            // Built on first use and then shared by every caller; a lazy created this way is
            // synchronized, so concurrent first calls get one instance.
            val serviceLazy = lazy {
                RequestHelper.createRetrofit().create(GetMessageDetailsService::class.java)
            }
        }
    }

}

package app.chat.usecase

import app.requests.RequestHelper
import app.model.messages.MessageDetails
import app.model.messages.MessageDetailsRequest
import java.io.IOException
import sd.i_2
import sd.a0_2
import ud.f_2
import ud.t_2

class GetMessageDetailsApi {
    // Network and HTTP failures are logged and yield null
    suspend fun sendGetMessageDetails(request: MessageDetailsRequest): a0_2<MessageDetails>? {
        try {
            // Only IOException and i_2 are caught; any other exception reaches the caller.
            return GetMessageDetailsService.serviceLazy.value.getMessageDetails(
                reportId = request.reportId
            )
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: i_2) {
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
        @f_2("services/reporterInformation/GetMessageDetails")
        suspend fun getMessageDetails(

            @t_2("reportId")
            reportId: Int?

        ): a0_2<MessageDetails>

        companion object {
            // Built on first use and then shared by every caller; a lazy created this way is
            // synchronized, so concurrent first calls get one instance.
            val serviceLazy = lazy {
                RequestHelper.createDefaultClient().b(GetMessageDetailsService::class.java)
            }
        }
    }

}

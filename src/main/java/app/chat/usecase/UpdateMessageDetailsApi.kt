package app.chat.usecase

import app.requests.RequestHelper
import app.model.messages.SendMessageRequest
import app.model.messages.SendMessageResult
import java.io.IOException
import sd.i_2
import sd.a0_2
import ud.a_2
import ud.o_2

class UpdateMessageDetailsApi {
    // Network and HTTP failures are logged and yield null
    suspend fun sendGetMessagesList(request: SendMessageRequest): a0_2<SendMessageResult>? {
        try {
            return UpdateMessageDetailsService.serviceLazy.value.updateMessageDetails(request)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: i_2) {
            e.printStackTrace()
        }
        // Reached only when one of the caught failures occurred.
        return null
    }

    /**
     * Service interface for the UpdateMessageDetails endpoint
     */
    interface UpdateMessageDetailsService {

        /**
         * POST call whose request object is sent as the body.
         */
        @o_2("services/reporterInformation/UpdateMessageDetails")
        suspend fun updateMessageDetails(

            @a_2
            request: SendMessageRequest

        ): a0_2<SendMessageResult>

        companion object {
            // Created lazily once and shared across calls.
            val serviceLazy = lazy {
                RequestHelper.createDefaultClient().b(UpdateMessageDetailsService::class.java)
            }
        }
    }

}

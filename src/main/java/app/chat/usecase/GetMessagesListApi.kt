package app.chat.usecase

import app.requests.RequestHelper
import app.model.messages.MessagesPage
import java.io.IOException
import sd.i_2
import sd.a0_2
import ud.f_2

class GetMessagesListApi {
    // Network and HTTP failures are logged and yield null
    suspend fun sendGetMessagesList(): a0_2<MessagesPage>? {
        try {
            // Only IOException and i_2 are handled; other exceptions propagate.
            return GetMessagesListService.serviceLazy.value.getMessagesList()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: i_2) {
            e.printStackTrace()
        }
        // Null here means the request failed, not that the list is empty.
        return null
    }

    /**
     * Service interface for the GetMessagesList endpoint
     */
    interface GetMessagesListService {

        @f_2("services/reporterInformation/GetMessagesList")
        suspend fun getMessagesList(): a0_2<MessagesPage>

        companion object {
            // Created once on first access and reused for every later request.
            val serviceLazy = lazy {
                RequestHelper.createDefaultClient().b(GetMessagesListService::class.java)
            }
        }
    }

}

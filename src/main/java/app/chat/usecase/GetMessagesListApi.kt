package app.chat.usecase

import app.requests.RequestHelper
import app.report.messages.MessagesPage
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.GET

class GetMessagesListApi {
    // Network and HTTP failures are logged and yield null
    suspend fun sendRequest(): Response<MessagesPage>? {
        try {
            // Only IOException and HttpException are handled; other exceptions propagate.
            return GetMessagesListService.serviceLazy.value.getMessagesList()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: HttpException) {
            e.printStackTrace()
        }
        // Null here means the request failed, not that the list is empty.
        return null
    }

    /**
     * Service interface for the GetMessagesList endpoint
     */
    interface GetMessagesListService {

        @GET("services/reporterInformation/GetMessagesList")
        suspend fun getMessagesList(): Response<MessagesPage>

        companion object {
            // Created once on first access and reused for every later request.
            val serviceLazy = lazy {
                RequestHelper.createRetrofit().create(GetMessagesListService::class.java)
            }
        }
    }

}

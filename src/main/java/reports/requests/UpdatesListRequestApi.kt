/*
 * Fetches the updates list over Retrofit. Callers get the Response, or null when the call throws
 * an IOException or HttpException. Non-2xx statuses come back as a Response rather than null. The
 * service proxy is created lazily on first call.
 */
package reports.requests

import java.io.IOException
import app.requests.RequestHelper
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.GET
import app.chat.response.GetUpdatesListData

class UpdatesListRequestApi {

    enum class UpdatesListResultCode(val messageErrorCode: String) {
        UPDATES_LIST_IN_PROGRESS("-1"),
        UPDATES_LIST_SUCCESS("200"),
        UPDATES_LIST_GENERAL_ERROR("601");

        companion object
    }

    suspend fun sendUpdatesListRequest() = try {
        UpdatesListApi.service.fetchUpdatesList()
    } catch (e: IOException) {
        e.printStackTrace()
        null
    } catch (e: HttpException) {
        e.printStackTrace()
        null
    }

    private interface UpdatesListApi {

        companion object {
            /**
             * Built once on first access and reused by every UpdatesListRequestApi instance.
             */
            val service: UpdatesListApi by lazy {
                RequestHelper.createRetrofit()
                        .create(UpdatesListApi::class.java)
            }
        }

        @GET("services/reporterInformation/GetUpdatesList")
        suspend fun fetchUpdatesList(): Response<GetUpdatesListData>

    }

}

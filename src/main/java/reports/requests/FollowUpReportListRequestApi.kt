/*
 * Fetches the follow-up report list over Retrofit. Callers get the Response, which may still carry
 * a non-2xx status. A null result means the call threw an IOException or HttpException. The
 * service proxy is built lazily on first use, from RequestHelper's Retrofit.
 */
package reports.requests

import app.model3.GetFollowUpReportListData
import java.io.IOException
import app.requests.Cacheable
import app.requests.RequestHelper
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.GET

class FollowUpReportListRequestApi {

    enum class FollowUpResultCode(val messageErrorCode: String) {
        FOLLOW_UP_IN_PROGRESS("-1"),
        FOLLOW_UP_SUCCESS("200"),
        FOLLOW_UP_GENERAL_ERROR("601");

        companion object
    }

    suspend fun sendFollowUpReportListRequest() = try {
        FollowUpReportListApi.service.fetchFollowUpReportList()
    } catch (e: IOException) {
        e.printStackTrace()
        null
    } catch (e: HttpException) {
        e.printStackTrace()
        null
    }

    private interface FollowUpReportListApi {

        companion object {
            /**
             * lazy builds the proxy once, under synchronization, and reuses it on later calls.
             */
            val service: FollowUpReportListApi by lazy {
                RequestHelper.createRetrofit()
                        .create(FollowUpReportListApi::class.java)
            }
        }

        @Cacheable
        @GET("services/reporterInformation/GetFollowUpReportList")
        suspend fun fetchFollowUpReportList(): Response<GetFollowUpReportListData>

    }

}

/*
 * Fetches the operational report list over Retrofit. Callers get the Response, or null when the
 * call throws an IOException or HttpException. A Response return type means HTTP error statuses
 * arrive as responses rather than exceptions, so callers still check the status. The proxy is
 * created lazily, once.
 */
package reports.requests

import java.io.IOException
import app.reports.operational.OperationalReportList
import app.requests.Cacheable
import app.requests.RequestHelper
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.GET

class OperationalReportListRequestApi {

    enum class OperationalResultCode(val messageErrorCode: String) {
        OPERATIONAL_IN_PROGRESS("-1"),
        OPERATIONAL_SUCCESS("200"),
        OPERATIONAL_GENERAL_ERROR("601");

        companion object
    }

    suspend fun sendOperationalReportListRequest() = try {
        OperationalReportListApi.service.fetchOperationalReportList()
    } catch (e: IOException) {
        e.printStackTrace()
        null
    } catch (e: HttpException) {
        e.printStackTrace()
        null
    }

    private interface OperationalReportListApi {

        companion object {
            /**
             * Created on first access to service and shared by all OperationalReportListRequestApi
             * instances.
             */
            val service: OperationalReportListApi by lazy {
                RequestHelper.createRetrofit().create(OperationalReportListApi::class.java)
            }
        }

        @Cacheable
        @GET("services/reporterInformation/GetOpertionalReportList")
        suspend fun fetchOperationalReportList(): Response<OperationalReportList>

    }

}

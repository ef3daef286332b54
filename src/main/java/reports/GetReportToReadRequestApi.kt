/*
 * Fetches the report-to-read data for one report ID with a Retrofit GET call. The nested interface
 * declares the endpoint, and its companion builds one shared service. The outer method calls that
 * service, prints any exception, and returns null instead of throwing.
 */
package reports

import request.ReportToReadRequest
import app.model4.ReportToReadData
import app.requests.RequestHelper
import retrofit2.Response
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Query

import java.io.IOException

class GetReportToReadRequestApi {

    interface ReportApi {

        @GET("services/reporterInformation/GetReportToRead")
        suspend fun getReportToRead(@Query("reportID") reportID: Int?): Response<ReportToReadData>

        companion object ServiceHolder {
            // Built lazily, so the Retrofit service is only created on the first request and then
            // reused by every later call.
            private val api: ReportApi by lazy { RequestHelper.createRetrofit().create(ReportApi::class.java) }

            @JvmName("reportApi")
            fun getApi(): ReportApi {
                return api
            }

        }

    }

    suspend fun sendReportToReadRequest(
        request: ReportToReadRequest
    ): Response<ReportToReadData>? {
        return try {
            // A null reportId is passed straight to the query parameter.
            ReportApi.getApi().getReportToRead(request.reportId)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: HttpException) {
            e.printStackTrace()
            null
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

/*
 * Fetches one report's details with a GET that sends the report ID as a query parameter, through a
 * Retrofit service built once on first use. The wrapper hands back the raw Response, so callers
 * check the status and body themselves.
 */
package app.report.request

import app.model2.ReportDetailsRequest
import app.model2.ReportDetails
import app.requests.RequestHelper
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

class ReportDetailsRequestApi
{
    interface ReportDetailsService
    {
        @GET("services/reporterInformation/GetReportDetails")
        suspend fun fetchReportDetails(@Query("reportID") reportId: Int?): Response<ReportDetails>

        companion object {
            // Built on first access and then shared by every caller, so the Retrofit instance is
            // not created until a request is made.
            val service: ReportDetailsService by lazy {
                RequestHelper.createRetrofit().create(ReportDetailsService::class.java)
            }
        }
    }

    // Returns null on any thrown exception but a cancellation, so a null result means the request
    // failed before any response, not an HTTP error status.
    suspend fun sendReportDetailsRequest(params: ReportDetailsRequest): Response<ReportDetails>?
    {
        return try {
            ReportDetailsService.service.fetchReportDetails(
                reportId = params.reportId
            )
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still reaches the caller instead of becoming
            // a null result. This catch must stay ahead of the Exception catch.
            throw e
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

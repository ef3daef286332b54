/*
 * Posts updated reporter information as the request body through a Retrofit service created on
 * first use. It returns the raw Response, or null when an IOException or HttpException was thrown.
 * UpdateReporterInformationResult maps the in-progress, success and general-error outcomes to the
 * messageErrorCode strings "-1", "200" and "601".
 */
package app.report.request

import app.model2.UpdateReporterInformationResponse
import app.model2.UpdateReporterInformationParams
import app.requests.RequestHelper
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

class UpdateReporterInformationRequestApi
{
    interface ReporterInformationService
    {
        @POST("services/reporterInformation/UpdateReporterInformation")
        suspend fun updateReporterInformation(@Body params: UpdateReporterInformationParams): Response<UpdateReporterInformationResponse>

        companion object
        {
            val service: ReporterInformationService by lazy {
                RequestHelper.createRetrofit().create(ReporterInformationService::class.java)
            }
        }
    }

    enum class UpdateReporterInformationResult(val messageErrorCode: String) {
        UPDATE_REPORT_IN_PROGRESS("-1"),
        UPDATE_REPORT_SUCCESS("200"),
        UPDATE_REPORT_GENERAL_ERROR("601");

        companion object
    }

    // Sends UpdateReporterInformationParams to the UpdateReporterInformation endpoint. Any
    // exception besides IOException and HttpException, cancellation included, propagates to the
    // caller.
    suspend fun sendUpdateReportDetailsRequest(params: UpdateReporterInformationParams): Response<UpdateReporterInformationResponse>?
    {
        return try {
            ReporterInformationService.service.updateReporterInformation(params)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: HttpException) {
            e.printStackTrace()
            null
        }
    }
}

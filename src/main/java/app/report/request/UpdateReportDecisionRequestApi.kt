/*
 * Posts a report decision as the request body through a Retrofit service created on first use. It
 * returns the raw Response, or null when the call threw an IOException or HttpException. The enum
 * pairs outcome states with messageErrorCode strings: "200" for success, "601" for a general error
 * and "-1" while the update is in progress.
 */
package app.report.request

import app.model2.UpdateReportDecisionParams
import app.model2.UpdateReportDecisionResponse
import app.requests.RequestHelper
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

class UpdateReportDecisionRequestApi
{
    interface UpdateReportDecisionService
    {
        @POST("services/reporterInformation/UpdateReportDecision")
        suspend fun updateReportDecision(@Body params: UpdateReportDecisionParams): Response<UpdateReportDecisionResponse>

        companion object
        {
            val service: UpdateReportDecisionService by lazy {
                RequestHelper.createRetrofit().create(UpdateReportDecisionService::class.java)
            }
        }
    }

    enum class UpdateDecisionResult(val messageErrorCode: String) {
        UPDATE_DECISION_IN_PROGRESS("-1"),
        UPDATE_DECISION_SUCCESS("200"),
        UPDATE_DECISION_GENERAL_ERROR("601");

        companion object
    }

    // Any other exception, cancellation included, is not caught and reaches the caller.
    suspend fun sendUpdateReportDecisionRequest(params: UpdateReportDecisionParams): Response<UpdateReportDecisionResponse>?
    {
        return try {
            UpdateReportDecisionService.service.updateReportDecision(params)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: HttpException) {
            e.printStackTrace()
            null
        }
    }
}

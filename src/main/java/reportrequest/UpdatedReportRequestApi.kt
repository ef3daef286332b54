/*
 * Fetches the updated report through a Retrofit GET service and turns network and HTTP exceptions
 * into a null result.
 */
package reportrequest

import app.requests.RequestHelper
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.GET
import updatedreport.UpdatedReport
import java.io.IOException

class UpdatedReportRequestApi {

    /**
     * Null means the call threw; a non-2xx reply that throws nothing still comes back as a
     * Response.
     */
    suspend fun sendUpdatedReportRequest(): Response<UpdatedReport>? {
        return try {
            UpdatedReportService.service.getUpdatedReport()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: HttpException) {
            e.printStackTrace()
            null
        }
    }

    interface UpdatedReportService {

        @GET("services/reporterInformation/GetUpdatedReport")
        suspend fun getUpdatedReport():Response<UpdatedReport>

        companion object {
            // Built once, on first use, from RequestHelper.createRetrofit().
            val service: UpdatedReportService by lazy {
                RequestHelper.createRetrofit().create(UpdatedReportService::class.java)
            }
        }
    }
}

package reports

import request.ReportToReadRequest
import app.model4.ReportToReadData
import app.requests.RequestHelper
import sd.a0_2
import sd.i_2
import ud.f_2
import ud.t_2

import java.io.IOException

class GetReportToReadRequestApi {

    interface ReportApi {

        @f_2("services/reporterInformation/GetReportToRead")
        suspend fun getReportToRead(@t_2("reportID") reportID: Int?): a0_2<ReportToReadData>

        companion object ServiceHolder {
            // The client is built once, on first use, and lazy's default locking keeps that to one
            // instance across threads.
            private val api: ReportApi by lazy { RequestHelper.createDefaultClient().create(ReportApi::class.java) }

            fun getApi(): ReportApi {
                return api
            }

        }

    }

    suspend fun sendReportToReadRequest(
        request: ReportToReadRequest
    ): a0_2<ReportToReadData>? {
        // Every exception becomes null after its stack trace is printed, so callers cannot tell
        // one failure kind from another.
        return try {
            ReportApi.getApi().getReportToRead(request.reportId)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: i_2) {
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

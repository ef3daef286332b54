package app.reports.operational

import app.chat.response.BaseResponse
import v8.b_2

/**
 * A data class representing operational reports list response
 * @constructor
 * @property reportsToFixCount Int?
 * @property reportsToCompleteCount Int?
 * @property reportsList List<OperationalReportEntity>?
 */
data class OperationalReportList(

        @b_2("reportsToFixCount")
        var reportsToFixCount: Int? = null,

        @b_2("reportsToCompleteCount")
        var reportsToCompleteCount: Int? = null,

        @b_2("reportsList")
        var reportsList: List<OperationalReportEntity>? = null

) : BaseResponse() {

    /**
     * The text covers only the three declared fields, not anything from BaseResponse.
     */
    override fun toString(): String {
        // The printed name differs from the class name, so log searches for OperationalReportList
        // will not match this output.
        return "GetOperationalReportListData(reportsToFixCount=$reportsToFixCount, reportsToCompleteCount=$reportsToCompleteCount, reportsList=$reportsList)"
    }
}

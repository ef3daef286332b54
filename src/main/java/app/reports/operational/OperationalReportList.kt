package app.reports.operational

import app.chat.response.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * A data class representing operational reports list response
 * @constructor
 * @property reportsToFixCount Int?
 * @property reportsToCompleteCount Int?
 * @property reportsList List<OperationalReportEntity>?
 */
data class OperationalReportList(

        @SerializedName("reportsToFixCount")
        var reportsToFixCount: Int? = null,

        @SerializedName("reportsToCompleteCount")
        var reportsToCompleteCount: Int? = null,

        @SerializedName("reportsList")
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

package app.model3

import app.chat.response.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * Follow-up report list data: the counts of reports
 * to review and completed, and the list of reports.
 */
data class GetFollowUpReportListData(
    @SerializedName("reportsToReviewCount")
    val reportsToReviewCount: Int?,

    @SerializedName("reportsCompletedCount")
    val reportsCompletedCount: Int?,

    @SerializedName("reportsList")
    val reportsList: List<ReportFollowUpEntity>?
) : BaseResponse()

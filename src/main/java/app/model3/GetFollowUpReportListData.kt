package app.model3

import app.chat.response.BaseResponse

import v8.b_2

/**
 * Follow-up report list data: the counts of reports
 * to review and completed, and the list of reports.
 */
data class GetFollowUpReportListData(
    @b_2("reportsToReviewCount")
    val reportsToReviewCount: Int?,

    @b_2("reportsCompletedCount")
    val reportsCompletedCount: Int?,

    @b_2("reportsList")
    val reportsList: List<ReportFollowUpEntity>?
) : BaseResponse()

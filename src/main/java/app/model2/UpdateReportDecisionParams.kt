package app.model2

import v8.b_2

/**
 * Request parameters for updating the decision on a report
 */
data class UpdateReportDecisionParams(
    @b_2("reportId") private val reportId: Int?,
    @b_2("reportDecisionCode") private val reportDecisionCode: Int?,
    @b_2("reportRejectionReasonCode") private val reportRejectionReasonCode: Int?,
    @b_2("reportRejectionReasonOther") private val reportRejectionReasonOther: String?
)

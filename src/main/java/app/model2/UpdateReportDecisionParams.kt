package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Request parameters for updating the decision on a report
 */
data class UpdateReportDecisionParams(
    @SerializedName("reportId") private val reportId: Int?,
    @SerializedName("reportDecisionCode") private val reportDecisionCode: Int?,
    @SerializedName("reportRejectionReasonCode") private val reportRejectionReasonCode: Int?,
    @SerializedName("reportRejectionReasonOther") private val reportRejectionReasonOther: String?
)

/*
 * Request body carrying the report id, which Gson writes under the key reportId.
 */
package app.report.messages

import com.google.gson.annotations.SerializedName

data class MessageDetailsRequest(
    @SerializedName("reportId")
    val reportId: Int?,
) {
    /**
     * Replaces the generated data-class text with this fixed label.
     */
    override fun toString(): String =
        "GetMessageDetailsParams(reportId=$reportId)"
}

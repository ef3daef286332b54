/*
 * Body for sending a message: the report id, the creation date and the message text. Gson writes
 * these under the capitalized keys ReportId, MessageCreationDate and MessageDetails. The fields
 * are private and set only through the constructor, so an instance never changes once built.
 */
package app.report.messages

import com.google.gson.annotations.SerializedName

class SendMessageRequest(
    @SerializedName("ReportId")
    private val reportId: Int?,
    @SerializedName("MessageCreationDate")
    private val messageCreationDate: String?,
    @SerializedName("MessageDetails")
    private val messageDetails: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendMessageRequest) return false
        // Each field check treats two nulls as equal and a null against a value as different.
        if (if (this.reportId != null) this.reportId != other.reportId else other.reportId != null) return false
        if (if (this.messageCreationDate != null) this.messageCreationDate !=
            other.messageCreationDate else other.messageCreationDate != null
        ) return false
        if (if (this.messageDetails != null) this.messageDetails != other.messageDetails else other.messageDetails != null) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order as equals, with a null field adding 0. For example,
        // reportId 1 with the other fields null gives 1 * 31 * 31 = 961.
        var result = if (reportId != null) reportId.hashCode() else 0
        result = 31 * result + (if (messageCreationDate != null) messageCreationDate.hashCode() else 0)
        result = 31 * result + (if (messageDetails != null) messageDetails.hashCode() else 0)
        return result
    }

    /**
     * Prints the serialized key names rather than the property names.
     */
    override fun toString(): String =
        ("UpdateMessageDetailsParams(" +
                "ReportId=" + reportId +
                ", MessageCreationDate=" + messageCreationDate +
                ", MessageDetails=" + messageDetails +
                ')')
}

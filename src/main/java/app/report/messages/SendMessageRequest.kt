package app.report.messages

import com.google.gson.annotations.SerializedName

/**
 * Request body with capitalised keys ReportId, MessageCreationDate and MessageDetails, unlike the
 * camelCase keys of the response models. Under Gson's default settings, null fields are left out
 * of the JSON.
 */
class SendMessageRequest(
    @SerializedName("ReportId")
    private val ReportId: Int?,
    @SerializedName("MessageCreationDate")
    private val MessageCreationDate: String?,
    @SerializedName("MessageDetails")
    private val MessageDetails: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendMessageRequest) return false
        if (if (this.ReportId != null) this.ReportId != other.ReportId else other.ReportId != null) return false
        if (if (this.MessageCreationDate != null) this.MessageCreationDate !=
            other.MessageCreationDate else other.MessageCreationDate != null
        ) return false
        if (if (this.MessageDetails != null) this.MessageDetails != other.MessageDetails else other.MessageDetails != null) return false
        return true
    }

    override fun hashCode(): Int {
        // Same 31-multiplier scheme as the response models, with 0 for each null field.
        var result = if (ReportId != null) ReportId.hashCode() else 0
        result = 31 * result + (if (MessageCreationDate != null) MessageCreationDate.hashCode() else 0)
        result = 31 * result + (if (MessageDetails != null) MessageDetails.hashCode() else 0)
        return result
    }

    override fun toString(): String =
        ("UpdateMessageDetailsParams(" +
                "ReportId=" + ReportId +
                ", MessageCreationDate=" + MessageCreationDate +
                ", MessageDetails=" + MessageDetails +
                ')')
}

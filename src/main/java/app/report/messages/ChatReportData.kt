/*
 * Describes one chat report as Gson reads it from JSON: the report id, the controllerFullName
 * value, the last message's date and text, and the integer messageCreationDateCalc. The setters
 * are private, so only Gson fills the fields. equals and hashCode cover all five fields, and
 * toString prints them under the label MessageEntity.
 */
package app.report.messages

import com.google.gson.annotations.SerializedName

class ChatReportData {
    @SerializedName("reportID")
    var reportID: Int? = null
        private set

    @SerializedName("controllerFullName")
    var controllerFullName: String? = null
        private set

    @SerializedName("lastMessageCreationDate")
    var lastMessageCreationDate: String? = null
        private set

    @SerializedName("messageCreationDateCalc")
    var messageCreationDateCalc: Int? = null
        private set

    @SerializedName("lastMessageDetails")
    var lastMessageDetails: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatReportData) return false
        // Kotlin != on Int? compares values, so two reports with id 5 match even when the ids are
        // separate boxed objects.
        if (if (this.reportID != null) this.reportID != other.reportID else other.reportID != null) return false
        if (if (this.controllerFullName != null) this.controllerFullName != other.controllerFullName else other.controllerFullName != null) return false
        // Dates are compared as plain strings, so the same moment written in two formats counts as
        // different.
        if (if (this.lastMessageCreationDate != null) this.lastMessageCreationDate !=
            other.lastMessageCreationDate else other.lastMessageCreationDate != null
        ) return false
        if (if (this.messageCreationDateCalc != null) this.messageCreationDateCalc !=
            other.messageCreationDateCalc else other.messageCreationDateCalc != null
        ) return false
        if (if (this.lastMessageDetails != null) this.lastMessageDetails != other.lastMessageDetails else other.lastMessageDetails != null) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from reportID's hash, or 0, and folds in each later field as 31 * result + hash.
        // For example, with only reportID 2 set the result is 2 * 31^4 = 1847042.
        var result = if (reportID != null) reportID.hashCode() else 0
        result = 31 * result + (if (controllerFullName != null) controllerFullName.hashCode() else 0)
        result = 31 * result + (if (lastMessageCreationDate != null) lastMessageCreationDate.hashCode() else 0)
        result = 31 * result + (if (messageCreationDateCalc != null) messageCreationDateCalc.hashCode() else 0)
        result = 31 * result + (if (lastMessageDetails != null) lastMessageDetails.hashCode() else 0)
        return result
    }

    /**
     * The printed label is MessageEntity, not the class name, so log lines show that prefix.
     */
    override fun toString(): String =
        ("MessageEntity(" +
                "reportID=" + reportID +
                ", controllerFullName=" + controllerFullName +
                ", lastMessageCreationDate=" + lastMessageCreationDate +
                ", messageCreationDateCalc=" + messageCreationDateCalc +
                ", lastMessageDetails=" + lastMessageDetails +
                ')')
}

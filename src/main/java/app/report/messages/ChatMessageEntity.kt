/*
 * Holds one chat message as Gson reads it from JSON, each property bound to its key by
 * SerializedName. The setters are private, so outside code can read the values but not assign
 * them, while Gson writes the backing fields directly. equals, hashCode and toString all cover the
 * same four fields, so two messages with the same sender flag, name, date and details compare
 * equal.
 */
package app.report.messages

import com.google.gson.annotations.SerializedName

class ChatMessageEntity {
    @SerializedName("isControllerSender")
    var isControllerSender: Boolean? = null
        private set

    @SerializedName("controllerFullName")
    var controllerFullName: String? = null
        private set

    @SerializedName("messageCreationDate")
    var messageCreationDate: String? = null
        private set

    @SerializedName("messageDetails")
    var messageDetails: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessageEntity) return false
        // Kotlin != on Boolean? compares values. Null matches null, and null differs from false.
        if (this.isControllerSender != other.isControllerSender) return false
        // Each nullable check returns false when one side is null and the other is not. Both sides
        // null counts as equal for that field.
        if (if (this.controllerFullName != null) this.controllerFullName != other.controllerFullName else other.controllerFullName != null) return false
        if (if (this.messageCreationDate != null) this.messageCreationDate != other.messageCreationDate else other.messageCreationDate != null) return false
        if (if (this.messageDetails != null) this.messageDetails != other.messageDetails else other.messageDetails != null) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with a multiplier of 31, and a null field adds 0.
        // Equal objects therefore yield equal hashes.
        var result = if (isControllerSender != null) isControllerSender.hashCode() else 0
        result = 31 * result + (if (controllerFullName != null) controllerFullName.hashCode() else 0)
        result = 31 * result + (if (messageCreationDate != null) messageCreationDate.hashCode() else 0)
        result = 31 * result + (if (messageDetails != null) messageDetails.hashCode() else 0)
        return result
    }

    /**
     * Prints every field, and a null field shows as the text null.
     */
    override fun toString(): String =
        ("ChatMessageEntity(" +
                "isControllerSender=" + isControllerSender +
                ", controllerFullName=" + controllerFullName +
                ", messageCreationDate=" + messageCreationDate +
                ", messageDetails=" + messageDetails +
                ')')
}

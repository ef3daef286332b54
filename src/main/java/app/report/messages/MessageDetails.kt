/*
 * Models a response, extending BaseResponse, that carries one report's message list together with
 * its reportId and controllerFullName. Gson fills the three fields. equals, hashCode and toString
 * cover only these fields and never consult anything BaseResponse declares.
 */
package app.report.messages

import app.chat.response.BaseResponse
import com.google.gson.annotations.SerializedName

class MessageDetails : BaseResponse() {
    @SerializedName("messagesList")
    var messagesList: List<ChatMessageEntity?>? = null
        private set

    @SerializedName("reportId")
    var reportId: Int? = null
        private set

    @SerializedName("controllerFullName")
    var controllerFullName: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageDetails) return false
        // Lists compare element by element, in order, through ChatMessageEntity.equals. A null
        // element matches only a null element.
        if (if (this.messagesList != null) this.messagesList != other.messagesList else other.messagesList != null) return false
        if (if (this.reportId != null) this.reportId != other.reportId else other.reportId != null) return false
        if (if (this.controllerFullName != null) this.controllerFullName !=
            other.controllerFullName else other.controllerFullName != null
        )
            return false
        return true
    }

    override fun hashCode(): Int {
        // The list's hash is built from its elements' hashCode values, which keeps it consistent
        // with list equality.
        var result = if (messagesList != null) messagesList.hashCode() else 0
        result = 31 * result + (if (reportId != null) reportId.hashCode() else 0)
        result = 31 * result + (if (controllerFullName != null) controllerFullName.hashCode() else 0)
        return result
    }

    /**
     * The list prints through each element's toString.
     */
    override fun toString(): String =
        ("GetMessageDetailsData(" +
                "messagesList=" + messagesList +
                ", reportId=" + reportId +
                ", controllerFullName=" + controllerFullName +
                ')')
}

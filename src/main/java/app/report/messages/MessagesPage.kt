/*
 * Response, extending BaseResponse, that holds the report summaries Gson reads from the
 * messagesList key.
 */
package app.report.messages

import app.chat.response.BaseResponse
import com.google.gson.annotations.SerializedName

class MessagesPage : BaseResponse() {
    @SerializedName("messagesList")
    var messagesList: List<ChatReportData?>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessagesPage) return false
        // Two pages are equal when both lists are null, or when they hold equal ChatReportData
        // entries in the same order.
        if (if (this.messagesList != null) this.messagesList != other.messagesList else other.messagesList != null) return false
        return true
    }

    /**
     * A null list hashes to 0, which matches equals treating two null lists as equal.
     */
    override fun hashCode(): Int = if (messagesList != null) messagesList.hashCode() else 0

    override fun toString(): String = "GetMessagesListData(messagesList=" + messagesList + ')'
}

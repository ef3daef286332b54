/*
 * Send-message response extending BaseResponse. Gson fills its private messagesList from the
 * messagesList key.
 */
package app.report.messages

import app.chat.response.BaseResponse
import com.google.gson.annotations.SerializedName

class SendMessageResult : BaseResponse() {
    @SerializedName("messagesList")
    private var messagesList: List<ChatMessageEntity?>? = null
}

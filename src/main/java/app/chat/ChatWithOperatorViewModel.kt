/*
 * Fetches chat details and sends chat messages through cold flows, each reporting progress as
 * RequestHelper.ResultState values: first IN_PROGRESS, then SUCCESS or FAIL. Callers set chatId,
 * and messageText for sending, before collecting, since the flows read these fields at collection
 * time rather than at creation. A successful details fetch stores the body in messageDetails, so
 * the screen reads it after seeing SUCCESS.
 */
package app.chat

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.report.messages.MessageDetails
import app.report.messages.MessageDetailsRequest
import app.report.messages.SendMessageRequest
import app.report.messages.SendMessageResult
import app.chat.usecase.GetMessageDetailsApi
import app.chat.usecase.UpdateMessageDetailsApi
import app.prefs.DateUtils
import app.requests.RequestHelper
import kotlinx.coroutines.flow.flow
import java.util.Calendar

class ChatWithOperatorViewModel(application: Application) : AndroidViewModel(application) {


    private val currentDate = Calendar.getInstance()


    /**
     * Holds the last successful details response; a failed fetch leaves the previous value in
     * place.
     */
    var messageDetails: MessageDetails? = null


    var chatId: Int? = null

    var messageText: String? = null


    /**
     * A cold flow that runs the request again on each collection.
     */
    val messageDetailsFlow = flow {

        emit(RequestHelper.ResultState.IN_PROGRESS)

        val response = GetMessageDetailsApi().getMessageDetails(MessageDetailsRequest(chatId))

        if (response != null) {
            // The type check fails on a null body, so a missing body also gives FAIL.
            if (response.body() is MessageDetails) {
                val details = (response.body() as MessageDetails)
                // The status is compared as the string "1"; any other value, null included, gives
                // FAIL.
                if (details.statusCode == "1") {
                    messageDetails = details
                    emit(RequestHelper.ResultState.SUCCESS)
                } else {
                    emit(RequestHelper.ResultState.FAIL)
                }
            } else {
                emit(RequestHelper.ResultState.FAIL)
            }
        } else {
            emit(RequestHelper.ResultState.FAIL)
        }
    }

    val updateMessageDetailsFlow = flow {

        emit(RequestHelper.ResultState.IN_PROGRESS)

        // Timestamp of the moment the message is sent
        val messageDate = DateUtils.format(Calendar.getInstance(), "yyyy-MM-dd'T'HH:mm:ss")

        // A null chatId or messageText is passed into the request as it is.
        val response = UpdateMessageDetailsApi().updateMessageDetails(
            SendMessageRequest(
                chatId,
                messageDate,
                messageText
            )
        )

        if (response != null) {
            if (response.body() is SendMessageResult) {
                val result = (response.body() as SendMessageResult)
                // Only the status is checked; the result body is not kept.
                if (result.statusCode == "1") {
                    emit(RequestHelper.ResultState.SUCCESS)
                } else {
                    emit(RequestHelper.ResultState.FAIL)
                }
            } else {
                emit(RequestHelper.ResultState.FAIL)
            }
        } else {
            emit(RequestHelper.ResultState.FAIL)
        }
    }

}

/*
 * Loads the messages page through a cold flow and filters its entries for display. Each collection
 * of getMessagesListFlow emits IN_PROGRESS and sends a fresh request. If the status code is "1",
 * it stores the page in messagesPage and then emits SUCCESS. Any other outcome, including a null
 * response or body, emits FAIL and keeps the previous page. filterMessages reads that stored page,
 * so it returns null until a collection has succeeded.
 */
package app.dashboard.messages

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.report.messages.ChatReportData
import app.report.messages.MessagesPage
import app.chat.usecase.GetMessagesListApi
import app.requests.RequestHelper.ResultState
import kotlinx.coroutines.flow.flow

class MessagesViewModel(application: Application) : AndroidViewModel(application) {
    var messagesPage: MessagesPage? = null

    val getMessagesListFlow = flow {
        emit(ResultState.IN_PROGRESS)
        val apiResponse = GetMessagesListApi().sendRequest()
        val result = apiResponse?.body()
        if (result?.statusCode == "1") {
            messagesPage = result
            emit(ResultState.SUCCESS)
        } else {
            emit(ResultState.FAIL)
        }
    }

    /**
     * Entries whose five fields are all null or blank are dropped first. A null query keeps the
     * rest; otherwise the query "ab" matches a title "Abc" ignoring case.
     */
    fun filterMessages(titleSearch: String?): ArrayList<ChatReportData>? = messagesPage?.messagesList?.filterNotNull()?.filterTo(ArrayList()) {
            !(it.controllerFullName.isNullOrBlank() && it.reportID == null && it.messageCreationDateCalc == null &&
                it.lastMessageCreationDate.isNullOrBlank() && it.lastMessageDetails.isNullOrBlank())
        }?.filterTo(
                ArrayList(),
                when (titleSearch) {
                    null -> {
                        { true }
                    }
                    else -> {
                        {
                            // A null reportId is searched as empty text, so it matches no query.
                            it.controllerFullName?.contains(titleSearch, true) == true || it.reportID?.toString().orEmpty().contains(
                                titleSearch, true
                            )
                        }
                    }
                }
            )
}

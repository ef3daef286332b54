package app.chat

import app.databinding.ChatWithOperatorFragmentBaseBinding
import app.requests.RequestHelper.ResultState
import app.ui.dialog.ErrorPopupDialog

/**
 * Sends the typed text to the operator; a blank text sends nothing. On success the field is
 * cleared and the chat reloaded, so the message shows; a failure shows the error popup.
 */
suspend fun ChatWithOperatorFragment.validateUserInput(binding: ChatWithOperatorFragmentBaseBinding) {
    val input = binding.chatWithOperatorFragmentSearchBar.getEditText()
    val text = input.text.toString()
    // Whitespace-only text also counts as blank and is not sent.
    if (text.isBlank()) return
    // The text is set before collecting, so the update flow has it when it runs.
    viewModel.messageText = text
    viewModel.updateMessageDetailsFlow.collect { result ->
        when (result) {
            ResultState.SUCCESS -> {
                // The field is cleared only on success, so a failed send keeps the text for
                // another try.
                input.setText("")
                loadMessages()
            }
            ResultState.FAIL -> ErrorPopupDialog(false).show(parentFragmentManager, "updateMessageDetailsFlow FAIL")
            else -> {}
        }
    }
}

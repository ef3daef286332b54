package com.pridalor.ui.chat

import app.chat.ChatWithOperatorFragment
import app.databinding.ChatWithOperatorFragmentBaseBinding

/**
 * The list was scrolled against its end: loads the chat again, so what the operator wrote since
 * shows.
 */
suspend fun reloadChat(fragment: ChatWithOperatorFragment, binding: ChatWithOperatorFragmentBaseBinding) {
    // A suspend function, so it can only be called from a coroutine.
    fragment.loadMessages()
}

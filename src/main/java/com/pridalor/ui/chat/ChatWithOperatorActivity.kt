/*
 * Opens the operator chat inside the base menu shell, handing the chat id from the intent to the
 * view model.
 */
package com.pridalor.ui.chat

import android.os.Bundle
import androidx.activity.viewModels
import app.chat.ChatWithOperatorFragment
import app.chat.ChatWithOperatorViewModel
import app.basemenu.BaseMenuActivity
import com.pridalor.R

class ChatWithOperatorActivity : BaseMenuActivity() {

    private val viewModel: ChatWithOperatorViewModel by viewModels()
    override fun initContent() {
        fragment = ChatWithOperatorFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set to -1 when the intent has no chat id extra.
        viewModel.chatId = intent.getIntExtra("CHAT_REPORT_ID_KEY", -1)
        baseMenuBinding.toolbar.setBackButtonImage(R.drawable.toolbar_back_icon)
    }
}

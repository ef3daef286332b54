package com.pridalor.ui.chat

import app.chat.ChatWithOperatorViewModel
import app.chat.usecase.GetMessagesListApi
import app.prefs.SessionStore
import app.requests.RequestHelper.ResultState
import backend.Backend
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tokenrequest.TokenRequestApi

/** The chat with the operator against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private lateinit var backend: Backend

    @Before
    fun start() = runBlocking {
        backend = Backend.start(java.net.URI(com.pridalor.BuildConfig.BASE_URL).port)
        val tokens = TokenRequestApi().sendTokenRequest()!!.body()!!
        SessionStore.saveAccessToken(tokens.accessToken!!)
        SessionStore.saveRefreshToken(tokens.refreshToken!!)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aSentMessageReachesTheBackendAndComesBackInTheChat() = runBlocking {
        val viewModel = ChatWithOperatorViewModel(RuntimeEnvironment.getApplication())
        viewModel.chatId = 1003
        viewModel.messageText = "The plate is 7654321"
        assertEquals(ResultState.SUCCESS, viewModel.updateMessageDetailsFlow.last())

        val chat = GetMessagesListApi().sendRequest()!!.body()!!.messagesList!!.single { it?.reportID == 1003 }
        assertEquals("The plate is 7654321", chat!!.lastMessageDetails)

        assertEquals(ResultState.SUCCESS, viewModel.messageDetailsFlow.last())
        val shown = viewModel.messageDetails!!.messagesList!!.last()!!
        assertEquals("The plate is 7654321", shown.messageDetails)
        assertEquals(false, shown.isControllerSender)
    }
}

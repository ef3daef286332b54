package com.pridalor.ui.chat

import android.content.Intent
import loginui.LoginViewModel
import android.os.Looper
import app.chat.usecase.GetMessageDetailsApi
import app.report.messages.MessageDetailsRequest
import backend.Backend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tokenrequest.TokenRequestApi

/** The chat with the operator against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private lateinit var backend: Backend

    @Before
    fun start() = runBlocking {
        // The backend listens on the port taken from BASE_URL, so the app's requests reach it
        // without other setup.
        backend = Backend.start(java.net.URI(com.pridalor.BuildConfig.BASE_URL).port)
        // Tokens are fetched before any screen opens, so the chat's requests already carry them.
        LoginViewModel.sendGetTokens {}
    }

    @After
    fun stop() = backend.stop()

    private fun waitFor(what: () -> Boolean) {
        // Polls for up to 10 s and runs due main-looper tasks between checks; past the deadline
        // the test fails with "timed out".
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            check(System.currentTimeMillis() < end) { "timed out" }
        }
    }

    private fun backendMessages() = runBlocking { GetMessageDetailsApi().getMessageDetails(MessageDetailsRequest(1003))!!.body()!!.messagesList!! }

    @Test
    fun aSentMessageReachesTheBackendAndComesBackInTheChat() {
        val activity = Robolectric.buildActivity(ChatWithOperatorActivity::class.java, Intent().putExtra("CHAT_REPORT_ID_KEY", 1003)).setup().get()
        val chat = activity.fragment as app.chat.ChatWithOperatorFragment
        // The chat opens with the one message the backend already holds for report 1003.
        waitFor { chat.binding.recyclerView.adapter?.itemCount == 1 }
        val bar = chat.binding.chatWithOperatorFragmentSearchBar

        // A blank message must not be sent. There is no event to wait for when nothing happens, so
        // a fixed 300 ms pause stands in for one, and the backend must still hold one message.
        bar.getEditText().setText("  ")
        bar.binding.sendButtonContainer.performClick()
        Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, backendMessages().size)

        bar.getEditText().setText("The plate is 7654321")
        bar.binding.sendButtonContainer.performClick()
        waitFor { chat.binding.recyclerView.adapter?.itemCount == 2 }
        val sent = backendMessages().last()!!
        assertEquals("The plate is 7654321", sent.messageDetails)
        // The sent message must be stored as the user's, not the controller's.
        assertEquals(false, sent.isControllerSender)
    }
}

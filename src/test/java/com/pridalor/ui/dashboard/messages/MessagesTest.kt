package com.pridalor.ui.dashboard.messages

import app.dashboard.messages.MessagesViewModel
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

/** The messages tab's list and its search, against the stand-in backend's two report chats. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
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
    fun listsTheChatsAndTheSearchNarrowsThem() = runBlocking {
        val viewModel = MessagesViewModel(RuntimeEnvironment.getApplication())
        assertEquals(ResultState.SUCCESS, viewModel.getMessagesListFlow.last())

        assertEquals(setOf(1003, 2001), viewModel.filterMessages(null)!!.map { it.reportID }.toSet())
        assertEquals(listOf(2001), viewModel.filterMessages("dana")!!.map { it.reportID })
        assertEquals(listOf(1003), viewModel.filterMessages("1003")!!.map { it.reportID })
    }
}

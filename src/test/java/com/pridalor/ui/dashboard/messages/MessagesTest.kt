package com.pridalor.ui.dashboard.messages

import android.os.Looper
import loginui.LoginViewModel
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import backend.Backend
import com.pridalor.R
import com.pridalor.ui.chat.ChatWithOperatorActivity
import com.pridalor.ui.dashboard.DashboardActivity
import com.squareup.picasso.PicassoProvider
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

/** The messages tab's list and its search, against the stand-in backend's two report chats. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    private lateinit var backend: Backend

    @Before
    fun start() = runBlocking {
        Robolectric.setupContentProvider(PicassoProvider::class.java) // as the manifest does on a phone
        backend = Backend.start(java.net.URI(com.pridalor.BuildConfig.BASE_URL).port)
        LoginViewModel.sendGetTokens {}
    }

    @After
    fun stop() = backend.stop()

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            check(System.currentTimeMillis() < end) { "timed out" }
        }
    }

    @Test
    fun listsTheChatsAndTheSearchNarrowsThem() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        activity.binding.dashboardMenu.menuMessagesItem.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.dashboardHostFragment) as NavHostFragment
        waitFor { (host.childFragmentManager.fragments.last() as? MessagesFragment)?.binding?.recyclerView?.adapter?.itemCount == 2 }
        val binding = (host.childFragmentManager.fragments.last() as MessagesFragment).binding

        binding.searchEditText.setText("dana")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, binding.recyclerView.adapter!!.itemCount)
        binding.recyclerView.measure(0, 0); binding.recyclerView.layout(0, 0, 1000, 2000)
        binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.message_fragment_recycler_item_container).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ChatWithOperatorActivity::class.java.name, started.component!!.className)
        assertEquals(2001, started.getIntExtra("CHAT_REPORT_ID_KEY", -1))

        binding.searchEditText.setText("zzz")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.noMessagesLayout.visibility)
        binding.searchClearButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, binding.recyclerView.adapter!!.itemCount)
    }
}

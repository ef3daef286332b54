package com.pridalor.ui.dashboard.messages

import android.os.Looper
import loginui.LoginViewModel
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.dashboard.messages.MessagesAdapter
import app.report.messages.ChatReportData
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
        // as? yields null until the messages fragment is the last child, so the wait keeps polling
        // instead of failing.
        waitFor { (host.childFragmentManager.fragments.last() as? MessagesFragment)?.binding?.recyclerView?.adapter?.itemCount == 2 }
        val binding = (host.childFragmentManager.fragments.last() as MessagesFragment).binding

        // Matches exactly one of the two chats.
        binding.searchEditText.setText("dana")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, binding.recyclerView.adapter!!.itemCount)
        // The list is never laid out in a test, so it is measured and laid out by hand; only then
        // do view holders exist.
        binding.recyclerView.measure(0, 0); binding.recyclerView.layout(0, 0, 1000, 2000)
        binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.message_fragment_recycler_item_container).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ChatWithOperatorActivity::class.java.name, started.component!!.className)
        assertEquals(2001, started.getIntExtra("CHAT_REPORT_ID_KEY", -1))

        // With no match the empty layout shows, and clearing the search brings both chats back.
        binding.searchEditText.setText("zzz")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.noMessagesLayout.visibility)
        binding.searchClearButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun aRecycledRowShowsTheFieldsItsItemHas() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // The first chat has no controller name, so the title must come back when the row is bound
        // to the named one.
        val chats = listOf("{\"reportID\":2001}", "{\"reportID\":2002,\"controllerFullName\":\"Dana Levi\"}")
            .map { com.google.gson.Gson().fromJson(it, ChatReportData::class.java) }
        val adapter = MessagesAdapter(activity, chats)
        val row = adapter.onCreateViewHolder(android.widget.FrameLayout(activity), 0)
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        assertEquals(View.VISIBLE, row.binding.titleView.visibility)
        assertEquals("Dana Levi", row.binding.titleView.text.toString())
    }

    @Test
    fun aLoadLeftByARecreatedViewDoesNotHideItsList() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val host = (activity.supportFragmentManager.findFragmentById(R.id.dashboardHostFragment) as NavHostFragment).childFragmentManager
        backend.stop()
        val port = java.net.URI(com.pridalor.BuildConfig.BASE_URL).port
        // A bare socket on the backend's port accepts connections but never answers, so the first
        // view's load hangs.
        val silent = java.net.ServerSocket(port) // holds the first view's requests unanswered
        val held = java.util.concurrent.CopyOnWriteArrayList<java.net.Socket>()
        // accept() throws once the socket is closed; runCatching then ends the loop, and join
        // waits for it.
        val taker = kotlin.concurrent.thread { runCatching { while (true) held += silent.accept() } }
        activity.binding.dashboardMenu.menuMessagesItem.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Gives the first load time to connect and be held.
        Thread.sleep(500)
        silent.close(); taker.join()
        backend = Backend.start(port)
        val messages = host.fragments.last() as MessagesFragment
        // Detach and attach drop and rebuild the view, which loads again from the restarted
        // backend.
        host.beginTransaction().detach(messages).commitNow() // as on the back stack: the view goes, the fragment stays
        host.beginTransaction().attach(messages).commitNow()
        waitFor { messages.binding.recyclerView.adapter?.itemCount == 2 }
        // The held requests now fail late. The old view's failed load must not hide the list the
        // new view filled.
        held.forEach { it.getOutputStream().write("HTTP/1.1 500 Server Error\r\nContent-Length: 0\r\n\r\n".toByteArray()); it.close() }
        Thread.sleep(500); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, messages.binding.recyclerView.visibility)
    }
}

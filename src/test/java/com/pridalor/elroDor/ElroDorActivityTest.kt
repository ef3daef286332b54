package com.pridalor.elroDor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.widget.EditText
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.pridalor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ElroDorActivityTest {
    @Test
    fun searchShowsTheMatchingEntriesWithTheFirstMatchHighlighted() {
        // entries is shared across the process. It is cleared so log lines from other tests don't
        // change the item count.
        ElroDor.entries.clear()
        ElroDor.entries.add(ElroDor.LogEntry("12:00, request, GET services/GetUpdatesList\n", ElroDor.LogType.RequestSend))
        ElroDor.entries.add(ElroDor.LogEntry("12:01, response, 401 services/GetTagList\n", ElroDor.LogType.RequestResponseError))
        val activity = Robolectric.buildActivity(ElroDorActivity::class.java).setup().get()
        // The lowercase query still matches "GetTagList", while the highlighted span keeps the
        // entry's own case, "TagList".
        activity.findViewById<EditText>(R.id.search_text_view).setText("taglist")
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.logList)
        // Without a measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter!!.itemCount)
        val text = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.logView).text as Spanned
        // single() asserts exactly one highlight in the entry.
        val span = text.getSpans(0, text.length, BackgroundColorSpan::class.java).single()
        assertEquals("TagList", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())
    }

    @Test
    fun closeSendsTheBroadcastThatReArmsTheShake() {
        val controller = Robolectric.buildActivity(ElroDorActivity::class.java).setup()
        var received = false
        // Listens for the "LogActivityClosed" action on the app-local broadcast manager.
        LocalBroadcastManager.getInstance(controller.get()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received = true
            }
        }, IntentFilter("LogActivityClosed"))
        // The receiver is checked only after the activity is driven through destroy and the looper
        // idled. So the broadcast may go out at any point from the click up to then.
        controller.get().findViewById<TextView>(R.id.close_log).performClick()
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(received)
    }
}

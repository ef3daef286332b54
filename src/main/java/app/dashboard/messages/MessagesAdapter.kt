package app.dashboard.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.model.ChatReportData
import app.ui.listeners.ActionClickListener
import app.util.formatWithCount
import com.pridalor.databinding.MessagesFragmentRecyclerItemBinding
import com.pridalor.ui.dashboard.DashboardActivity

class MessagesAdapter(
    private val activity: DashboardActivity?,
    private val dataset: ArrayList<ChatReportData?>
) : RecyclerView.Adapter<MessagesAdapter.MessageViewHolder>() {
    /**
     * Every bind appends here, and nothing in the shown code removes entries, so a recycled holder
     * is added again each time it is rebound.
     */
    private val boundHolders = ArrayList<MessageViewHolder>()

    override fun getItemCount(): Int = dataset.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val inflatedLayout = MessagesFragmentRecyclerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MessageViewHolder(inflatedLayout)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val listItem: ChatReportData? = dataset[position]
        // A null item binds nothing and keeps the holder's previous text and visibility.
        if (listItem != null) {
            with(holder.binding) {
                // Fields are only ever hidden, never shown again, so a recycled holder that once
                // hid a view keeps it hidden even when the new item has a value.
                when (listItem.title == null) {
                    true -> titleView.visibility = View.INVISIBLE
                    else -> titleView.text = listItem.title
                }

                when (listItem.text == null) {
                    true -> textView.visibility = View.INVISIBLE
                    else -> textView.text = listItem.text
                }

                when (listItem.reportId == null) {
                    true -> reportIdView.visibility = View.INVISIBLE
                    else -> reportIdView.text = listItem.reportId.toString()
                }

                // The under text needs both a count and a non-blank description; if either is
                // missing the line is hidden.
                when (listItem.count == null || listItem.description.isNullOrBlank()) {
                    true -> underTextView.visibility = View.INVISIBLE
                    else -> underTextView.text = formatWithCount(listItem.description, listItem.count)
                }

                // The 3 is passed through to ActionClickListener as its first argument, together
                // with this adapter and the bound item.
                itemContainer.setOnClickListener(
                    ActionClickListener(
                        3, this@MessagesAdapter, listItem
                    )
                )
            }
        }
        boundHolders.add(holder)
    }

    class MessageViewHolder(
        private val rootBinding: MessagesFragmentRecyclerItemBinding,
    ) : RecyclerView.ViewHolder(rootBinding.root) {
        val binding
            get() = rootBinding

        companion object {
            const val VIEW_TYPE = 0
        }
    }
}

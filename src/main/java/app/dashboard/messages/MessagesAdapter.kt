/*
 * Binds a list of nullable chat report entries to item views in a RecyclerView. onCreateViewHolder
 * inflates the item layout without attaching it to the parent. onBindViewHolder first makes each
 * of the four text fields visible again, then hides any field whose source value is missing and
 * fills in the rest. It also sets the item container's click handler to an ActionClickListener
 * that gets this adapter and the item. The dataset is kept as it was passed in, and the item count
 * is read from its size.
 */
package app.dashboard.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.report.messages.ChatReportData
import app.ui.listeners.ActionClickListener
import utils.formatReportDate
import app.databinding.MessageFragmentRecyclerItemBaseBinding
import com.pridalor.ui.dashboard.DashboardActivity

/**
 * Entries in dataset may be null; binding a null entry leaves the holder's views and click
 * listener exactly as its previous item set them.
 */
class MessagesAdapter(
    @JvmField val activity: DashboardActivity?,
    private val dataset: List<ChatReportData?>
) : RecyclerView.Adapter<MessagesAdapter.MessageViewHolder>() {
    /**
     * Every bind appends here, and nothing removes entries, so a recycled holder
     * is added again each time it is rebound.
     */
    private val boundHolders = ArrayList<MessageViewHolder>()

    override fun getItemCount(): Int = dataset.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself; passing the parent
        // still lets the root's layout params resolve against it.
        val inflatedLayout = MessageFragmentRecyclerItemBaseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MessageViewHolder(inflatedLayout)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val listItem: ChatReportData? = dataset[position]
        if (listItem != null) {
            with(holder.binding) {
                // Each field is shown again first, so a recycled holder that hid one for a null
                // value shows it for an item that has the value.
                listOf(titleView, textView, reportIdView, underTextView).forEach { it.visibility = View.VISIBLE }
                // INVISIBLE rather than GONE keeps the field's space, so a missing title leaves an
                // empty slot instead of shifting the other views.
                when (listItem.controllerFullName == null) {
                    true -> titleView.visibility = View.INVISIBLE
                    else -> titleView.text = listItem.controllerFullName
                }

                when (listItem.lastMessageDetails == null) {
                    true -> textView.visibility = View.INVISIBLE
                    else -> textView.text = listItem.lastMessageDetails
                }

                when (listItem.reportID == null) {
                    true -> reportIdView.visibility = View.INVISIBLE
                    else -> reportIdView.text = listItem.reportID.toString()
                }

                // The date line needs both values, so a null messageCreationDateCalc or a
                // lastMessageCreationDate of "  " hides it.
                when (listItem.messageCreationDateCalc == null || listItem.lastMessageCreationDate.isNullOrBlank()) {
                    true -> underTextView.visibility = View.INVISIBLE
                    else -> underTextView.text = formatReportDate(listItem.lastMessageCreationDate, listItem.messageCreationDateCalc)
                }

                // Each bind of a non-null item replaces the previous listener, so a click reports
                // the item most recently bound to this holder.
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
        private val rootBinding: MessageFragmentRecyclerItemBaseBinding,
    ) : RecyclerView.ViewHolder(rootBinding.root) {
        val binding
            get() = rootBinding

        companion object {
            const val VIEW_TYPE = 0
        }
    }
}

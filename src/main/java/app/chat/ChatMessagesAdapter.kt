package app.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CustomChatMessageBindingBase
import app.prefs.DateUtils
import app.report.messages.ChatMessageEntity
import com.pridalor.R

/** The chat bubbles: the operator's in grey, the volunteer's in blue, each with its time. */
class ChatMessagesAdapter(private val messages: List<ChatMessageEntity>) :
    RecyclerView.Adapter<ChatMessagesAdapter.MessageViewHolder>() {

    override fun getItemCount(): Int = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
        MessageViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.sl_custom_chat_message_layout, parent, false))

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = messages[position]
        // Drops the seconds and reorders the time stamp to day/month/year with hours and minutes.
        val date = DateUtils.DateFormatter.reformat(message.messageCreationDate, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy HH:mm")
        with(holder.binding) {
            // A null isControllerSender counts as the volunteer's message, so it goes in the blue
            // bubble.
            val fromOperator = message.isControllerSender == true
            // Both containers are set on every bind because holders are recycled. Setting only one
            // would keep the other's visibility from an earlier message.
            slCustomChatMessageContainerGreyContainer.visibility = if (fromOperator) View.VISIBLE else View.GONE
            slCustomChatMessageContainerBlueContainer.visibility = if (fromOperator) View.GONE else View.VISIBLE
            // Text and date are written into the visible bubble's own views.
            val text = if (fromOperator) slCustomChatMessageTextGrey else slCustomChatMessageTextBlue
            val time = if (fromOperator) slCustomChatMessageDateGrey else slCustomChatMessageDateBlue
            text.text = message.messageDetails
            time.text = date
        }
    }

    class MessageViewHolder(val binding: CustomChatMessageBindingBase) : RecyclerView.ViewHolder(binding.root)
}

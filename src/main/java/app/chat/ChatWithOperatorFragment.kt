package app.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.ChatWithOperatorFragmentBaseBinding
import app.requests.RequestHelper.ResultState
import com.pridalor.R
import com.pridalor.ui.chat.ChatLayoutManager
import kotlinx.coroutines.launch

/**
 * The chat of one report with its operator: the messages of the activity's chatId and a bar to
 * send a new one.
 */
class ChatWithOperatorFragment : Fragment() {

    lateinit var binding: ChatWithOperatorFragmentBaseBinding

    /**
     * Scoped to the activity, so every fragment of the same activity shares this view model.
     */
    val viewModel: ChatWithOperatorViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached here, because the fragment manager adds the returned view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.chat_with_operator_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = ChatLayoutManager(this)
        binding.chatWithOperatorFragmentSearchBar.setSendButtonListener(ClickDispatcher(0, this, binding))
        // This coroutine belongs to the fragment's lifecycle, so it is cancelled when the fragment
        // is destroyed, not when only its view is.
        lifecycleScope.launch { loadMessages() }
    }

    /** Loads the messages and shows them, the newest last; a failed load shows the error layout. */
    suspend fun loadMessages() {
        // collect suspends until the flow ends, so any code that awaits loadMessages waits for the
        // flow to finish.
        viewModel.messageDetailsFlow.collect { result ->
            when (result) {
                ResultState.SUCCESS -> {
                    // A null list and null entries are dropped, so an empty chat shows an empty
                    // list rather than the error layout.
                    val messages = viewModel.messageDetails?.messagesList.orEmpty().filterNotNull()
                    binding.noMessagesErrorLayout.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    // Each successful load builds a new adapter over the fresh list.
                    binding.recyclerView.adapter = ChatMessagesAdapter(messages)
                    // Five messages scroll to position 4. An empty list is skipped because -1 is
                    // not a position.
                    if (messages.isNotEmpty()) binding.recyclerView.scrollToPosition(messages.size - 1)
                }
                ResultState.FAIL -> {
                    binding.recyclerView.visibility = View.GONE
                    binding.noMessagesErrorLayout.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }
}

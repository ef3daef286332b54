/*
 * Shows the dashboard's chat message list, with an empty layout and an error layout as
 * alternatives. onViewCreated shows a progress view and collects the view model's load results. On
 * success it fills the list from filterMessages(null) and wires up the search bar. On failure it
 * shows the error layout. After that, each search text change re-filters the view model's messages
 * and passes them to showMessages, which puts in a new adapter. The binding must be set in
 * onCreateView before any other member uses it.
 */
package com.pridalor.ui.dashboard.messages

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dashboard.messages.MessagesAdapter
import app.dashboard.messages.MessagesViewModel
import app.dashboard.messages.collectNavBarUpdates
import app.databinding.MessagesFragmentBaseBinding
import app.dashboard.permissions.HomeRepository
import app.dashboard.permissions.DashboardToolbarFragment
import app.report.messages.ChatReportData
import app.requests.RequestHelper.ResultState
import com.pridalor.ui.dashboard.DashboardActivity
import hb.SearchSpinnerFocusListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MessagesFragment : DashboardToolbarFragment() {
    companion object {
        private const val DEFAULT_STATE = 0
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MessagesFragmentBaseBinding

    /**
     * Scoped to the hosting activity, so the same view model instance, and its messagesPage, is
     * shared with that activity's other fragments and outlives this fragment's view.
     */
    private val messagesViewModel by activityViewModels<MessagesViewModel>()
    /**
     * Assigned with = rather than by, so this holds the Lazy wrapper, and the view model is
     * obtained only when its value is read.
     */
    val dashboardViewModel = activityViewModels<HomeRepository>()

    /**
     * A null list counts as a load error and shows the error layout. An empty list shows the
     * no-messages layout. Otherwise a new MessagesAdapter replaces the current one on each call.
     */
    fun showMessages(messages: ArrayList<ChatReportData>?) {
        with(binding) {
            if (messages != null) {
                if (messages.isEmpty()) {
                    recyclerView.visibility = View.GONE
                    noMessagesLayout.visibility = View.VISIBLE
                } else {
                    recyclerView.visibility = View.VISIBLE
                    noMessagesErrorLayout.visibility = View.GONE
                    noMessagesLayout.visibility = View.GONE
                    // The cast throws ClassCastException if this fragment is hosted by any
                    // activity other than DashboardActivity.
                    val activity = requireActivity() as DashboardActivity
                    recyclerView.adapter = MessagesAdapter(activity, messages)
                    recyclerView.adapter?.notifyDataSetChanged()
                }
            } else {
                recyclerView.visibility = View.GONE
                noMessagesErrorLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Like showMessages, the non-empty branch shows the list and hides both other layouts. It also
     * sets the layout manager, which showMessages later reuses.
     */
    private fun initializeRecyclerView(messages: ArrayList<ChatReportData>?) {
        with(binding) {
            if (messages != null) {
                if (messages.isEmpty()) {
                    recyclerView.visibility = View.GONE
                    noMessagesLayout.visibility = View.VISIBLE
                } else {
                    recyclerView.visibility = View.VISIBLE
                    noMessagesErrorLayout.visibility = View.GONE
                    noMessagesLayout.visibility = View.GONE
                    recyclerView.layoutManager = LinearLayoutManager(requireContext())
                    val activity = requireActivity() as DashboardActivity
                    recyclerView.adapter = MessagesAdapter(activity, messages)
                }
            } else {
                recyclerView.visibility = View.GONE
                noMessagesErrorLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the framework attaches the returned root to the container
        // itself.
        binding = MessagesFragmentBaseBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The coroutine runs in the view lifecycle scope, so it is cancelled when the fragment's
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            collectNavBarUpdates()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity() as DashboardActivity

        with(binding) {

            // The progress view stays visible until the flow emits SUCCESS or FAIL, because both
            // branches hide it.
            loadingView.showProgress()

            toolbar.listener = this@MessagesFragment
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of an older result when a newer one arrives. The
            // block below never suspends, so each result is fully applied.
            messagesViewModel.getMessagesListFlow.collectLatest { result ->
                with(binding) {
                    when (result) {
                        ResultState.SUCCESS -> {
                            val messages = messagesViewModel.messagesPage?.messagesList
                            // A successful load with no messages shows the empty layout, like
                            // showMessages and initializeRecyclerView.
                            if (messages == null || messages.isEmpty()) {
                                recyclerView.visibility = View.GONE
                                noMessagesLayout.visibility = View.VISIBLE
                            } else {

                                // Passes null, the same argument the search watcher uses for a
                                // blank query.
                                val filteredMessages =
                                    messagesViewModel.filterMessages(null)

                                initializeRecyclerView(filteredMessages)

                                searchBarContainer.onFocusChangeListener =
                                    SearchSpinnerFocusListener(
                                        1,
                                        binding,
                                        this@MessagesFragment
                                    )

                                searchEditText.addTextChangedListener(SearchTextWatcher())

                                // Setting empty text triggers afterTextChanged with blank input,
                                // which hides this button and shows filterMessages(null) again.
                                searchClearButton.setOnClickListener {
                                    searchEditText.setText("")
                                    searchEditText.clearFocus()
                                }
                            }

                            // Runs after both the empty branch and the filled branch of a
                            // successful load.
                            loadingView.hideProgress()
                        }

                        ResultState.FAIL -> {
                            recyclerView.visibility = View.GONE
                            noMessagesErrorLayout.visibility = View.VISIBLE
                            loadingView.hideProgress()
                        }

                        else -> {}
                    }
                }
            }
        }

    }

    /**
     * Only afterTextChanged does any work, so filtering runs once per edit on the final text.
     */
    private inner class SearchTextWatcher : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?, start: Int, count: Int, after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            with(binding) {
                val clearButton = searchClearButton
                // A query of only whitespace, such as "  ", counts as blank: the clear button is
                // hidden and filterMessages(null) is shown. A query such as "ab" shows the button
                // and filters with "ab".
                if (s.isNullOrBlank()) {
                    clearButton.visibility = View.GONE

                    showMessages(messagesViewModel.filterMessages(null))
                } else {
                    clearButton.visibility = View.VISIBLE
                    // The raw text is passed with any surrounding spaces, so " ab" reaches
                    // filterMessages as " ab".
                    showMessages(messagesViewModel.filterMessages(s.toString()))
                }

            }
        }
    }
}

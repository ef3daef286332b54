/*
 * Vertical layout manager for the operator chat list that reloads the chat in the fragment's scope
 * whenever a scroll is cut short.
 */
package com.pridalor.ui.chat

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatWithOperatorFragment
import kotlinx.coroutines.launch

class ChatLayoutManager(private val fragment: ChatWithOperatorFragment) :
    LinearLayoutManager(fragment.requireContext(), VERTICAL, false) {

    override fun scrollVerticallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        val scrolled = super.scrollVerticallyBy(dx, recycler, state)
        // Leftover positive distance means the end was reached: asking for 30 and getting 10
        // leaves 20, so a reload starts; upward -30 with -10 scrolled gives -20, so nothing
        // happens.
        if (dx - scrolled > 0) {
            val binding = fragment.binding
            fragment.lifecycleScope.launch {
                reloadChat(
                    fragment,
                    binding
                )
            }
        }
        return scrolled
    }
}

/*
 * Collects the home view model's updates flow and, once updates load, fills the updates list and a
 * pager of positive updates. A general error shows the empty-updates message, and other codes are
 * ignored. On success it hides the loading view, pauses 500 ms and reads the updates. An empty
 * list shows the message. Otherwise the list is bound and, when any positive updates exist, a
 * pager with a linked tab indicator is built. After that pass it cancels the given scope's job,
 * which ends the collection when it runs inside that scope.
 */
package app.dashboard.home

import android.view.View
import com.pridalor.R
import com.pridalor.ui.dashboard.home.HomeFragment
import com.google.android.material.tabs.TabLayoutMediator
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.callbacks.PageOffsetTransformer
import dashboard.updates.UpdatesPagerAdapter
import reports.requests.UpdatesListRequestApi.UpdatesListResultCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.job

suspend fun HomeFragment.sendGetUpdatesListRequest(scope: CoroutineScope) {
    homeViewModel.updatesListFlow.collect { responseCode ->
        when(responseCode) {
            UpdatesListResultCode.UPDATES_LIST_SUCCESS -> {
                binding.loadingView.hideProgress()
                delay(500)
            }
            UpdatesListResultCode.UPDATES_LIST_GENERAL_ERROR -> {
                binding.positiveUpdatesRV.visibility = View.GONE
                binding.noUpdatesTV.visibility = View.VISIBLE
                return@collect
            }
            else -> return@collect
        }
        val updatesList = homeViewModel.getUpdates()

        if (updatesList.isEmpty()) {
            binding.positiveUpdatesRV.visibility = View.GONE
            binding.noUpdatesTV.visibility = View.VISIBLE
        } else {
            binding.noUpdatesTV.visibility = View.INVISIBLE
            binding.positiveUpdatesRV.visibility = View.VISIBLE

            binding.positiveUpdatesRV.adapter = UpdatesAdapter(updatesList, ReadMoreClickListener())
            binding.positiveUpdatesRV.layoutManager = LinearLayoutManager(requireContext())

            // The pager takes its entries from updatesSummary, not from updatesList. Null entries
            // are dropped because the comparison with true is false for them, and at most six are
            // kept.
            val topUpdates = homeViewModel.updatesSummary?.updatesList?.filter {
                it?.updatePositiveInd == true
            }?.take(6)

            if (!topUpdates.isNullOrEmpty()) {
                // A single page needs no indicator, so it is hidden.
                binding.indicator.visibility = if (topUpdates.size == 1) View.GONE else View.VISIBLE

                val adapter = UpdatesPagerAdapter(childFragmentManager, lifecycle, dashboardActivity, topUpdates, homeViewModel)
                binding.updatesViewPager.apply {
                    this.adapter = adapter
                    setClipToPadding(false)
                    setClipChildren(false)
                    // The limit of 6 matches take(6), so every page stays created.
                    offscreenPageLimit = 6
                    val screenWidth = resources.displayMetrics.widthPixels
                    val cardWidth = requireActivity().resources.getDimensionPixelSize(R.dimen.positive_update_item_width)
                    val cardMargin = requireActivity().resources.getDimensionPixelSize(R.dimen.positive_update_item_margin)
                    // Side padding that centres one card in the pager
                    val offset = (screenWidth - (cardMargin * 2 + cardWidth)) / 2
                    // With a 1080 px screen, a 900 px card and a 20 px margin, the offset is (1080
                    // - 940) / 2 = 70 px.
                    setPageTransformer(PageOffsetTransformer(offset))
                }

                // The empty configuration gives each page an untitled tab, and attach keeps the
                // indicator in step with the pager.
                TabLayoutMediator(binding.indicator, binding.updatesViewPager) { _, _ -> }.attach()
            }
        }
        scope.coroutineContext.job.cancel()
    }
}

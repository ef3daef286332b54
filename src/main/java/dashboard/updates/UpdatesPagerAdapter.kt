/*
 * Supplies ViewPager2 with one UpdatesFragment page per update. The page count is the list size,
 * or zero when the list is null. Each page receives its update through its arguments.
 */
package dashboard.updates

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.dashboard.home.HomeViewModel
import app.chat.response.Update
import com.pridalor.ui.dashboard.DashboardActivity

class UpdatesPagerAdapter (
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    activity: DashboardActivity,
    private val updates: List<Update>?,
    private val viewModel: HomeViewModel
):
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return updates?.size ?: 0
    }

    /**
     * Positions run from 0 up to getItemCount() minus one, so get(position) stays in range. A null
     * list gives a count of zero, so no page is created.
     */
    override fun createFragment(position: Int): Fragment {
        // Each page gets its own update in its arguments, which a restored page keeps.
        return UpdatesFragment().apply { arguments = androidx.core.os.bundleOf("update" to updates?.get(position)) }
    }
}

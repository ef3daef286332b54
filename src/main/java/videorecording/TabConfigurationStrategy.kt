package videorecording

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dashboard.reports.ReportsOperationalFragment
import dashboard.reports.ReportsOperationalViewModel.ReportsOperationalTab

/** Titles the tabs of a report pager; kind 4 is the operational reports pager. */
class TabConfigurationStrategy(
    private val target: Any,
    private val kind: Int
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            // Position indexes ReportsOperationalTab's values, so a position past the last entry
            // throws; other kinds leave the tab untitled.
            4 -> tab.text = (target as ReportsOperationalFragment)
                .getString(ReportsOperationalTab.values()[position].pageTitle)
        }
    }
}

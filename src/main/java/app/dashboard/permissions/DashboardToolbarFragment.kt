/*
 * Base fragment for the dashboard top toolbar: the filter button does nothing here, and the back
 * button opens the settings activity.
 */
package app.dashboard.permissions

import android.content.Intent
import androidx.fragment.app.Fragment
import com.pridalor.ui.customComponents.compnents.dashboard.TopToolbar
import com.pridalor.ui.settings.SLSettingsActivity

open class DashboardToolbarFragment : Fragment(), TopToolbar.ToolbarListener {
    override fun onFilterPressed() {
    }

    override fun onBackPressed() {
        val intent = Intent(requireActivity(), SLSettingsActivity::class.java)
        startActivity(intent)
    }
}

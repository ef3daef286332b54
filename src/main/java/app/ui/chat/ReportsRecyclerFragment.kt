/*
 * Hosts a vertical list of reports in a RecyclerView. Subclasses can prepare state in initLayout,
 * which runs before inflation. Callers set reports before the view is created, because the list is
 * read once in onViewCreated. The fragment must be hosted by DashboardActivity, or the cast
 * throws.
 */
package app.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.pridalor.ui.dashboard.DashboardActivity
import app.databinding.RecyclerBaseBinding
import app.reports.operational.OperationalReportBase
import app.ui.reports.ReportsViewModel

open class ReportsRecyclerFragment : Fragment() {
    lateinit var binding: RecyclerBaseBinding
    /**
     * A null list is shown as an empty list; reassigning it later has no effect until the view is
     * recreated.
     */
    var reports: List<OperationalReportBase?>? = null
    /**
     * Scoped to the activity, so every fragment under the same activity shares one instance.
     */
    val reportsViewModel: ReportsViewModel by activityViewModels()

    open fun initLayout(){}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initLayout()
        binding = RecyclerBaseBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val reports = reports ?: emptyList()
        val activity = requireActivity() as DashboardActivity
        binding.recyclerView.adapter = ReportsAdapter(activity, reports)
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
    }
}

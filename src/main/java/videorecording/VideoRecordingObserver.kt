/*
 * One LiveData observer serves three unrelated targets, chosen by code. Code 0 drives recording
 * from RecordingCommand values, 1 refilters and redisplays a report list, and any other code
 * bounds an end-date picker by a DateRange. Target and value are cast without checks, so a
 * mismatched pairing throws ClassCastException on the first change.
 */
package videorecording

import androidx.lifecycle.Observer
import app.databinding.ReportFilterFragmentBaseBinding
import app.ui.chat.ReportsAdapter
import com.pridalor.ui.camera.VideoRecordingFragment
import com.pridalor.ui.camera.VideoRecordingFragment.RecordingState
import com.pridalor.ui.dashboard.DashboardActivity
import dashboard.reports.followup.ReportListFragment
import filters.ReportFilter
import app.filter.model.DateRange

class VideoRecordingObserver(
    private val target: Any,
    private val code: Int // selects which target and value type this observer handles
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (code) {
            0 -> {
                val fragment = target as VideoRecordingFragment
                val action = value as VideoRecordingViewModel.RecordingCommand
                // A command toggles only when it changes the state: START while not recording,
                // STOP while recording. A repeated START during recording is ignored.
                if (action == VideoRecordingViewModel.RecordingCommand.START && fragment.viewModel.recordingState == RecordingState.USER_NOT_RECORDING) {
                    fragment.toggleRecording()
                } else if (action == VideoRecordingViewModel.RecordingCommand.STOP && fragment.viewModel.recordingState == RecordingState.USER_RECORDING) {
                    fragment.toggleRecording()
                }
            }
            1 -> {
                val fragment = target as ReportListFragment
                val filter = value as ReportFilter?
                fragment.reports = fragment.filterReports(filter)
                // A new adapter is built on every change, and null reports give an empty list.
                fragment.binding.recyclerView.adapter =
                    ReportsAdapter(
                        fragment.requireActivity() as DashboardActivity,
                        fragment.reports ?: listOf()
                    )
                fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            else -> {
                val binding = target as ReportFilterFragmentBaseBinding
                val value = value as DateRange?
                val start = value?.start
                val end = value?.end
                // A null range sets both picker limits to null.
                binding.endPicker.minDate = start
                binding.endPicker.maxDate = end
            }
        }
    }
}

/*
 * Shows a spinner of every DisqualificationReason and an optional free-text box, and writes the
 * chosen reason code into the ReportEditViewModel shared at activity scope. onCreateView must run
 * first because it sets the lateinit binding that onViewCreated uses. The text box is visible only
 * while the selected code equals OTHER's code.
 */
package ui.disqualifyreport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.DisqualifyReportFragmentBinding
import app.model5.DisqualificationReason
import app.reportedit2.ReportEditViewModel
import app.spinner.SpinnerItem
import com.pridalor.ui.customComponents.slCustomSpinner.SLCustomSpinner

class DisqualifyReportFragment : Fragment() {

    lateinit var binding: DisqualifyReportFragmentBinding
    /**
     * Shared at activity scope so the popup dialog and this fragment read the same disqualifyReasonCode.
     */
    val vm by activityViewModels<ReportEditViewModel>()

    /**
     * Inflates without a parent and keeps the binding for onViewCreated and for
     * onDisqualifySubmit, which reads the text box.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        DisqualifyReportFragmentBinding.inflate(layoutInflater, null, false).also {
            binding = it
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            textBox.setCustomTextLengthCounter(100)
            // Each enum constant becomes one spinner item with its text as label and its code as
            // value, in declaration order.
            val disqualificationReasons = DisqualificationReason.values().map { item ->  SpinnerItem(item.disqualificationText, item.code)}
            spinner.apply {
                setActivity(requireActivity() as AppCompatActivity,)
                setRecyclerData(disqualificationReasons,)
                // This listener is the only place in this fragment that writes
                // vm.disqualifyReasonCode.
                slListener = (object : SLCustomSpinner.SelectionListener {
                    override fun onItemSelected(item: SpinnerItem?) {
                        // A null selection clears disqualifyReasonCode as well, so no stale reason reaches the
                        // submit.
                        vm.disqualifyReasonCode = item?.value
                        // the free-text box is only shown for reason code 4
                        if (item?.value == DisqualificationReason.OTHER.code) textBox.visibility = View.VISIBLE
                        else textBox.visibility = View.GONE
                    }
                })
            }
        }
    }

}

/*
 * Fills a volunteer agreement form with report data from the activity-scoped view model and
 * identity data from the session store, then hands the submit click to a dispatcher. The report
 * kind picks which location labels are filled: city, street and house number, or road and
 * kilometre. The form's numeric input is limited in length and watched by a text watcher built on
 * the same binding. All labels are set once, in onViewCreated, after onCreateView has set the
 * binding.
 */
package com.pridalor.ui.dashboard.reports.edit

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.chat.ClickDispatcher
import com.pridalor.R
import app.databinding.FormBinding
import app.prefs.DateUtils
import app.prefs.SessionStore
import app.reportedit2.AgreementTextWatcher
import app.reportedit2.ReportEditViewModel
import app.reportedit2.ToolbarBackListener
import java.util.Calendar

class ReportVolunteerAgreementFragment : Fragment() {

    companion object {
        private const val MAX_ID_NUMBER_LENGTH = 9
    }


    lateinit var binding: FormBinding
    /**
     * Scoped to the host activity, so the report details, selected city and street, and saved form
     * read below come from the same instance as the activity's other screens.
     */
    val viewModel: ReportEditViewModel by activityViewModels()

    /**
     * Returns the lateinit binding, so reading it before onCreateView runs throws
     * UninitializedPropertyAccessException.
     */
    val reportVolunteerAgreementBinding get() = binding

    // Session user name, or the report's reporter name when the session has none
    private val reporterName: String?
        get() {
            var reporter = SessionStore.Session.getDeviceUserName()
            if (reporter.isNullOrEmpty()) {
                reporter = viewModel.reportDetails?.reporterName
            }
            return reporter
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and the one-argument overload, so the
        // view is not attached to container here.
        binding = FormBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.listener = ToolbarBackListener(this@ReportVolunteerAgreementFragment)
        binding.labelNine.text = getString(R.string.report_volunteer_agreement_report_num, viewModel.reportId?.toString())
        // Today's date in day.month.year form, reused as the fill date in the closing statement.
        val fillDate = DateUtils.DateFormatter.format(Calendar.getInstance(), "dd.MM.yyyy")
        val reportItem = viewModel.reportDetails
        val incidentDate = DateUtils.DateFormatter.reformat(reportItem?.incidentDate, "yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yyyy")
        binding.labelOne.text = getString(R.string.report_volunteer_agreement_incident_date, incidentDate)
        binding.labelFive.text = getString(R.string.report_volunteer_agreement_report_fill_date, fillDate)
        binding.labelThirteen.text = getString(R.string.report_volunteer_agreement_reporter_name, reporterName.orEmpty())
        binding.labelTwelve.text = getString(R.string.report_volunteer_agreement_reporter_id, SessionStore.Session.getDeviceUserId().orEmpty())

        // True only when isRoadReport is exactly false; a null reportDetails or a null flag gives
        // false, so such reports take the road branch.
        val isStreetReport = viewModel.reportDetails?.isRoadReport== false
        if(isStreetReport) {
            binding.labelSix.text = getString(R.string.report_volunteer_agreement_report_location_city, viewModel.selectedCity?.cityName)
            binding.labelEight.text = getString(R.string.report_volunteer_agreement_report_location_street, viewModel.selectedStreet?.streetName)
            binding.labelSeven.text = getString(R.string.report_volunteer_agreement_report_location_house_num, viewModel.houseNum)
            // The road labels are hidden so only the street address shows.
            binding.labelTen.visibility = View.GONE
            binding.labelEleven.visibility = View.GONE
        }else{
            binding.labelTen.text = getString(R.string.report_volunteer_agreement_report_road, viewModel.road)
            binding.labelEleven.text = getString(R.string.report_volunteer_agreement_report_road_km, viewModel.km)
            binding.labelSix.visibility = View.GONE
            binding.labelEight.visibility = View.GONE
            binding.labelSeven.visibility = View.GONE

        }

        binding.labelTwo.text = getString(R.string.report_volunteer_agreement_license_plate, reportItem?.licenseNumber)
        binding.labelThree.text = getString(R.string.report_volunteer_agreement_offence_description, viewModel.savedForm?.description)
        binding.labelFourteen.text = getString(R.string.report_volunteer_agreement_user_wrote_report, reporterName.orEmpty(), fillDate)
        binding.headerText.text = getString(R.string.report_volunteer_agreement_declare_report_truthful, incidentDate)
        binding.labelFour.text = getString(R.string.report_volunteer_agreement_other_vehicles_offences)
        binding.inputField.customEditText.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            // The += appends the length filter to any existing filters instead of replacing them.
            filters += InputFilter.LengthFilter(MAX_ID_NUMBER_LENGTH)
            addTextChangedListener(AgreementTextWatcher(binding))
        }

        // Each submit click goes to a ClickDispatcher that is given this fragment and the binding.
        binding.submitButton.setOnClickListener(ClickDispatcher(10, this@ReportVolunteerAgreementFragment, binding))
    }
}

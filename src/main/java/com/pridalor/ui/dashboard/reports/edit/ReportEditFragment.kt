/*
 * Edits a report: it shows the report's fields, takes the result of ValtaTroActivity through an
 * activity-result launcher, and copies the plate, car and time data into a view model it shares
 * with its host activity. The binding is set in onCreateView and the host activity in
 * onViewCreated, so the listeners and the result callback rely on both being set before they run.
 * A radio position chooses which group of place fields is visible. Spinner and dialog listeners
 * write selections into the view model or close the report. The form is saved on pause, and server
 * requests start once the view exists.
 */
package com.pridalor.ui.dashboard.reports.edit

import android.content.Context
import android.content.Intent
import android.graphics.ImageDecoder
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.pridalor.R
import com.pridalor.ui.customComponents.compnents.general.InnerActivityTopToolbar
import com.pridalor.ui.customComponents.compnents.general.SLCustomRadio2Options.Position
import com.pridalor.ui.customComponents.slCustomSpinner.SLSearchSpinner
import com.pridalor.ui.dashboard.reports.completion.ValtaTroActivity
import com.squareup.picasso.Picasso
import model.ReportCompletionData
import app.databinding.ReportEditBinding
import app.report.request.UpdateReportDecisionRequestApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.location.CityEntity
import app.location.StreetEntity
import app.ui.dialog.GeneralPopupDialog
import app.requests.RequestHelper
import app.spinner.SpinnerItem
import app.reportedit2.ReportEditViewModel
import app.reportedit2.ReportTagAdapter
import app.reportedit2.sendReportEditServerRequests
import utils.formatLicensePlate

class ReportEditFragment: Fragment(), InnerActivityTopToolbar.ToolbarListener {

    /**
     * Scoped to the activity, so the same instance is shared with ReportEditActivity and keeps its
     * values after this fragment's view is gone.
     */
    val viewModel: ReportEditViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var reportEditBinding: ReportEditBinding
    /**
     * Assigned in onViewCreated by a cast, so the host must be a ReportEditActivity or a
     * ClassCastException is thrown.
     */
    lateinit var reportEditActivity: ReportEditActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent; the fragment manager attaches the returned root.
        reportEditBinding = ReportEditBinding.inflate(layoutInflater)
        return reportEditBinding.root
    }

    /**
     * Registered as a field initializer, so registration happens when the fragment is constructed,
     * which registerForActivityResult requires. Only the FULL_DATA and DATA_NOT_MATCHING result
     * codes are handled; any other code, such as a cancel, changes nothing.
     */
    @JvmField val completionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val resultValue = result.resultCode
        if(resultValue == ValtaTroActivity.ResultState.FULL_DATA.resultCode) {
            reportEditBinding.reportEditFragmentVideoError.visibility = View.GONE
            viewModel.dbNotMatch = false
            // Null when the extra is missing or has the wrong type; the apply block is then
            // skipped, but dbNotMatch and the error visibility have already changed.
            viewModel.completionData = result.data?.getValtaTroData()
            viewModel.completionData?.apply {
                this.plateImageUri?.let {
                    val imageUri = it.toUri()

                    val requestCreator = Picasso.get().load(imageUri)
                    requestCreator.placeholder(R.drawable.placeholder_ic)
                    // The preview size is given in dp and converted to pixels, e.g. density 2.0
                    // gives 300 by 110 px; toInt truncates fractions.
                    requestCreator.resize((150 * resources.displayMetrics.density).toInt(), (55 * resources.displayMetrics.density).toInt())
                    requestCreator.into(reportEditBinding.reportEditFragmentLicense.infoImageView)
                    // Decodes the image again, apart from the resized Picasso preview, to keep a
                    // full bitmap in the view model.
                    viewModel.photo = ImageDecoder.decodeBitmap(ImageDecoder.createSource(this@ReportEditFragment.requireContext().contentResolver, imageUri))
                }

                // In this branch a null plate leaves the license view showing its earlier content.
                this.licensePlate?.let{plate ->
                    reportEditBinding.reportEditFragmentLicense.updateView(title = formatLicensePlate(plate))
                    // If reportDetails is null the assignment is skipped and only the view is
                    // updated.
                    viewModel.reportDetails?.licenseNumber = plate
                }

                this.carData?.let {car ->
                    viewModel.reportDetails?.carColor = car.carColor
                    viewModel.reportDetails?.carModel = car.carModel
                    reportEditBinding.reportEditFragmentCarColor.updateView(title = car.carColor)
                    reportEditBinding.reportEditFragmentCarModel.updateView(title = car.carModel)
                }

                // A null timestamp keeps the previous offenceStartTime.
                this.timeStamp?.let {offenceStart ->
                    viewModel.offenceStartTime = offenceStart
                }
            }
        } else if(resultValue == ValtaTroActivity.ResultState.DATA_NOT_MATCHING.resultCode) {
            reportEditBinding.reportEditFragmentVideoError.visibility = View.GONE
            // A mismatch between the completion data and the report sets dbNotMatch, so the
            // details below are cleared instead of filled in.
            viewModel.dbNotMatch = true
            viewModel.completionData = result.data?.getValtaTroData()
            viewModel.completionData?.apply {
                this.plateImageUri?.let {
                    val imageUri = it.toUri()

                    val requestCreator = Picasso.get().load(imageUri)
                    requestCreator.placeholder(R.drawable.placeholder_ic)
                    requestCreator.resize((150 * resources.displayMetrics.density).toInt(), (55 * resources.displayMetrics.density).toInt())
                    requestCreator.into(reportEditBinding.reportEditFragmentLicense.infoImageView)
                    viewModel.photo = ImageDecoder.decodeBitmap(ImageDecoder.createSource(this@ReportEditFragment.requireContext().contentResolver, imageUri))
                }

                // The let lambda ends with an assignment and so returns Unit, so the run block
                // below fires only when licensePlate is null.
                this.licensePlate?.let{plate ->
                    reportEditBinding.reportEditFragmentLicense.updateView(title = formatLicensePlate(plate))
                    viewModel.reportDetails?.licenseNumber = plate
                } ?: run {
                    reportEditBinding.reportEditFragmentLicense.updateView(title = getString(R.string.report_edit_default_no_data))
                }

                // The car fields are cleared whether or not carData was returned.
                viewModel.reportDetails?.carColor = null
                viewModel.reportDetails?.carModel = null
                reportEditBinding.reportEditFragmentCarColor.updateView(title = getString(R.string.report_edit_default_no_data))
                reportEditBinding.reportEditFragmentCarModel.updateView(title = getString(R.string.report_edit_default_no_data))

                this.timeStamp?.let {offenceStart ->
                    viewModel.offenceStartTime = offenceStart
                }
            }
        }
    }

    /**
     * Other positions leave both containers as they were.
     */
    fun onRadioPositionChanged(checkedRadioButtonPosition: Position) {
        val roadFields: View = reportEditBinding.reportEditFragmentInnerCityContainer
        val cityFields: View = reportEditBinding.reportEditFragmentCityContainer
        when(checkedRadioButtonPosition) {
            Position.LEFT -> {
                cityFields.visibility = View.GONE
                roadFields.visibility = View.VISIBLE
            }
            Position.RIGHT -> {
                cityFields.visibility = View.VISIBLE
                roadFields.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * Shows the keyboard for the spinner's view when it gains focus and hides it when focus is
     * lost.
     */
    inner class CitySpinnerListener : SLSearchSpinner.SearchSpinnerListener {

        override fun onFocusChanged(view: View?, hasFocus: Boolean) {
            if(!hasFocus) {
                hideKeyboard()
            } else {
                if(view != null) showKeyboard(view)
            }
        }

        override fun onItemSelected(item: SpinnerItem?) {
            // A null item clears the selection; otherwise the value is turned into a string, e.g.
            // value 12 becomes "12".
            viewModel.selectedCity = item?.let { CityEntity(item.text, item.value.toString()) }
        }
    }

    inner class StreetSpinnerListener : SLSearchSpinner.SearchSpinnerListener {

        override fun onFocusChanged(view: View?, hasFocus: Boolean) {
            if(!hasFocus) {
                hideKeyboard()
            } else {
                if(view != null) showKeyboard(view)
            }
        }

        override fun onItemSelected(item: SpinnerItem?) {
            viewModel.selectedStreet = item?.let { StreetEntity(item.text, item.value.toString()) }
        }
    }

    /**
     * Serves the popup for the know-driver radio; dismissing without OK puts the radio back to
     * LEFT.
     */
    inner class DriverRadioListener : GeneralPopupDialog.Listener {
        override fun onDismiss(okClicked: Boolean) {
            if(!okClicked) reportEditBinding.reportEditFragmentKnowDriverRadio.setRadioButtonPosition(Position.LEFT)
        }

        override suspend fun shouldDismiss(): Boolean {
            // collectLatest returns only when the flow completes, so the true below is reached
            // only then. On success or a general error a second popup opens, and dismissing it
            // dismisses the whole report; other results do nothing.
            viewModel.getDecisionChangeStateFlow(reason = 5).collectLatest { updateDecisionResult ->
                when(updateDecisionResult) {
                    UpdateReportDecisionRequestApi.UpdateDecisionResult.UPDATE_DECISION_SUCCESS,
                    UpdateReportDecisionRequestApi.UpdateDecisionResult.UPDATE_DECISION_GENERAL_ERROR -> {
                        GeneralPopupDialog(title = getString(R.string.report_edit_know_driver_popup_disqualified_text),
                                listener = object : GeneralPopupDialog.Listener {
                                    override fun onDismiss(okClicked: Boolean) {
                                        reportEditActivity.dismissReport()
                                    }

                                    override suspend fun shouldDismiss(): Boolean = true

                                    override fun shouldCancel(): Boolean = true

                                },
                                iconRes = R.drawable.two_people_exclamation_mark).show(parentFragmentManager, "DriverRadioListener")
                    }
                    else -> {}
                }
            }
            return true
        }

        override fun shouldCancel(): Boolean = true
    }

    /**
     * The constructor flag alone picks between dismissing the report and just finishing the
     * activity, whatever button closed the dialog.
     */
    inner class ExitDialogListener(val dismissReport: Boolean) : GeneralPopupDialog.Listener {
        override fun onDismiss(okClicked: Boolean) {
            if(dismissReport) {
                reportEditActivity.dismissReport()
            } else {
                reportEditActivity.finish()
            }
        }

        override suspend fun shouldDismiss(): Boolean = true

        override fun shouldCancel(): Boolean = true
    }

    /**
     * The adapter must be a ReportTagAdapter. Only checked holders that have tag data are
     * included, so an unchecked tag or one with null data is skipped.
     */
    fun getSelectedTagIds(): List<Int> = (reportEditBinding.reportEditFragmentTagsRecyclerview.adapter as ReportTagAdapter).holders.mapNotNull { if (it.checked) it.tagData?.id else null }

    /**
     * Km and house-number text are passed as nullable strings, and the place radio position tells
     * the view model which set of place fields applies.
     */
    fun saveFormData() {
        viewModel.saveFormData(reportEditBinding.reportEditFragmentIncidentDescription.customEditText.text.toString(), getSelectedTagIds(),
            reportEditBinding.reportEditFragmentIncidentPlaceRadio.checkedButtonPosition,
            reportEditBinding.reportEditFragmentRoadEdittext.customEditText.text.toString(),
            reportEditBinding.reportEditFragmentKmEdittext.customEditText.text?.toString(),
            reportEditBinding.reportEditFragmentHouseNumEdittext.customEditText.text?.toString())
    }

    /**
     * Clears the plate, car fields and saved form in the shared view model before finishing the
     * activity.
     */
    override fun onBackButtonClicked() {
        viewModel.reportDetails?.licenseNumber = null
        viewModel.reportDetails?.carColor = null
        viewModel.reportDetails?.carModel = null
        viewModel.savedForm = null
        requireActivity().finish()
    }

    override fun onPause() {
        super.onPause()
        // The form is saved only when the edit state is SUCCESS; a null or other state skips
        // saving.
        viewModel.editState.value?.let {
            if(it == RequestHelper.ResultState.SUCCESS) saveFormData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a know-driver choice made before a pause is not kept.
        reportEditBinding.reportEditFragmentKnowDriverRadio.setRadioButtonPosition(Position.LEFT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here, before any listener that calls dismissReport or finish can run.
        reportEditActivity = requireActivity() as ReportEditActivity

        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { sendReportEditServerRequests() }
    }

}

/**
 * From API 33 the typed overload is used; older versions use the deprecated call with a safe cast,
 * so a value of another type gives null.
 */
@Suppress("DEPRECATION")
private fun Intent.getValtaTroData(): ReportCompletionData? =
    if (Build.VERSION.SDK_INT >= 33) {
        getSerializableExtra("REPORTCOMPLETIONDATAKEY", ReportCompletionData::class.java)
    } else {
        getSerializableExtra("REPORTCOMPLETIONDATAKEY") as? ReportCompletionData
    }

// Falls back to a detached view when nothing has focus, so a window token is always available.
private fun Fragment.hideKeyboard() {
    val activity = requireActivity()
    val focusedView = activity.currentFocus ?: View(activity)
    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
}

/**
 * Called when a spinner gains focus; SHOW_IMPLICIT asks for the keyboard without forcing it.
 */
private fun Fragment.showKeyboard(view: View) {
    val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

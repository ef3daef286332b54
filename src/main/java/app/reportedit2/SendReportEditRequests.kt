/*
 * Loads the data for editing one report and fills the edit screen from it once the load reports
 * success. A loader started in the view model's scope fetches the data, and the screen follows the
 * view model's editState flow. FAIL opens an error popup. SUCCESS first writes the server values
 * (photo, toolbar, plate, car, description, location fields, offence, tags, radios, buttons) into
 * the binding, then lays any values kept from a previous edit over them, then hides the progress
 * indicator. Selections made here (street, city, offence, radio position) are copied into the view
 * model as well as the views, so the two stay in step.
 */
package app.reportedit2

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.lifecycle.viewModelScope
import app.chat.ClickDispatcher
import app.location.CityEntity
import app.location.StreetEntity
import app.model5.OffenceType
import app.model5.ReportStatus
import app.requests.RequestHelper
import com.google.android.flexbox.FlexboxItemDecoration as ItemSpacingDecoration
import app.ui.dialog.GeneralPopupDialog
import app.ui.listeners.ActionClickListener
import app.ui.clicks.ClickListener
import app.spinner.SpinnerItem
import app.utils.CarNameYearHandler
import utils.formatLicensePlate
import com.google.android.flexbox.FlexboxLayoutManager
import com.pridalor.R
import com.squareup.picasso.Picasso
import com.pridalor.ui.customComponents.compnents.general.SLCustomButton
import com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox
import com.pridalor.ui.customComponents.compnents.general.SLCustomRadio2Options
import com.pridalor.ui.dashboard.reports.edit.ReportEditFragment
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Inside viewModel.run the view model is the innermost receiver, so bare names such as
 * reportDetails, savedForm and streetInfo are looked up on it first, and only then on the
 * fragment. getString, requireContext and reportEditBinding are reached through the fragment,
 * which is the extension receiver. The function suspends for as long as editState keeps emitting,
 * so the caller's coroutine stays busy for the life of that collection.
 */
suspend fun ReportEditFragment.sendReportEditServerRequests() = viewModel.run {
    try {
        viewModelScope.launch {
            // The loader gets the view model and runs in viewModelScope, so its work is tied to
            // the view model's lifetime and not to this collecting coroutine. launch returns at
            // once, and collection of editState starts right after, without waiting for the load.
            ReportEditDataLoader(this@run).loadReportEditData()
        }
    } catch (e: Exception) {
    }

    // With collectLatest, a new state cancels the handling of the previous one at its next
    // suspension point. This block has none, so each state is handled to the end.
    viewModel.editState.collectLatest {
        when (it) {
            RequestHelper.ResultState.FAIL -> {
                // On failure the error popup is shown with an ExitDialogListener built with false,
                // under the given fragment tag. The progress indicator is not hidden on this path.
                GeneralPopupDialog(
                    title = getString(R.string.general_popup_general_error),
                    listener = ExitDialogListener(false),
                ).show(
                    childFragmentManager,
                    "isReportEditDataCompleted error"
                )
            }

            RequestHelper.ResultState.SUCCESS -> {
                // The loader publishes SUCCESS only after it has set reportDetails, so this check
                // always passes and the form is filled and the progress hidden.
                if (reportDetails != null) {
                    // With the binding as receiver, the view names below resolve to its child
                    // views.
                    reportEditBinding.run {
                        //photo
                        reportDetails?.let { reportDetails ->

                            reportEditFragmentVideoImage.run {
                                // thumbnailUrl is read with a plain let, so the null case is
                                // handled by the if/else inside, not skipped.
                                reportDetails.thumbnailUrl.let { url ->
                                    if (url != null) {
                                        // Picasso shows the placeholder while it loads the URL,
                                        // then puts the result into the video image view
                                        // (this@run).
                                        Picasso.get().load(url).apply {
                                            placeholder(R.drawable.image_placeholder)
                                            into(this@run)
                                        }
                                    } else {
                                        // With no thumbnail URL, the same placeholder drawable is
                                        // set directly and no load is started.
                                        setImageDrawable(
                                            ContextCompat.getDrawable(
                                                requireContext(), R.drawable.image_placeholder
                                            )
                                        )
                                    }
                                }
                                // Tapping the photo goes to an ActionClickListener that holds the
                                // code 5, the report and the fragment.
                                setOnClickListener(
                                    ActionClickListener(
                                        5, reportDetails, this@sendReportEditServerRequests
                                    )
                                )
                            }
                        }

                        //toolbar
                        reportDetails?.let { report ->
                            reportEditFragmentToolbar.run {
                                // Toolbar callbacks go to the fragment itself.
                                listener = this@sendReportEditServerRequests
                                titleText = getString(R.string.report_edit_fragment_title)
                                // The subtitle format string is filled with the report id as text
                                // and the car name/year value built by CarNameYearHandler.
                                subTitleText = (
                                    getString(
                                        R.string.report_edit_fragment_sub_title,
                                        "${viewModel.reportId}",
                                        CarNameYearHandler(
                                            report.carName, report.carYear
                                        )
                                    )
                                )
                            }
                        }

                        //license image and text
                        reportDetails?.let { report ->
                            reportEditFragmentLicense.run {
                                // The server license image is preferred. The photo from completionData
                                // is used only when imageUrl is null, and when both are missing
                                // the image view is left as it is.
                                if (report.imageUrl != null) {
                                    // A server image is loaded into the license row's info image,
                                    // with the placeholder shown until it arrives.
                                    Picasso.get().load(report.imageUrl).apply {
                                        placeholder(R.drawable.placeholder_ic)
                                        // Width and height are 150 and 55 dp turned into pixels
                                        // and truncated by toInt. At density 2.625 that gives 393
                                        // by 144 px; at density 2.0 it gives 300 by 110 px.
                                        resize(
                                            (150 * this@sendReportEditServerRequests.resources.displayMetrics.density).toInt(),
                                            (55 * this@sendReportEditServerRequests.resources.displayMetrics.density).toInt()
                                        )
                                        into(reportEditBinding.reportEditFragmentLicense.infoImageView)
                                    }
                                } else {
                                    // The stored plate photo is a string, so it is parsed into a
                                    // Uri before Picasso loads it. It gets the same placeholder
                                    // and the same resize as the server image.
                                    completionData?.plateImageUri?.let { photoUri ->
                                        Picasso.get()
                                            .load(Uri.parse(photoUri)).apply {
                                                placeholder(R.drawable.placeholder_ic)
                                                resize(
                                                    (150 * this@sendReportEditServerRequests.resources.displayMetrics.density).toInt(),
                                                    (55 * this@sendReportEditServerRequests.resources.displayMetrics.density).toInt()
                                                )
                                                into(reportEditBinding.reportEditFragmentLicense.infoImageView)
                                            }
                                    }
                                }

                                // The title falls back step by step. The formatted plate is used
                                // first. If formatLicensePlate gives null, the raw licenseNumber
                                // is used, and if that is null as well, the default no-data text
                                // is shown.
                                updateView(
                                    subtitle = null,
                                    title = formatLicensePlate(reportDetails?.licenseNumber)
                                        ?: reportDetails?.licenseNumber
                                        ?: getString(R.string.report_edit_default_no_data)
                                )
                            }

                            //car data
                            reportEditFragmentCarModel.updateView(
                                subtitle = null,
                                title = report.carModel ?: getString(R.string.report_edit_default_no_data)
                            )
                            // Car model and car color each fall back to the same no-data text when
                            // the report value is null.
                            reportEditFragmentCarColor.updateView(
                                subtitle = null,
                                title = report.carColor ?: getString(R.string.report_edit_default_no_data)
                            )
                        }

                        //description
                        reportEditFragmentIncidentDescription.run {
                            // A null description is passed straight to setText, which leaves the
                            // box empty.
                            customEditText.setText(reportDetails?.description)
                            // The length counter is set to 1000 characters.
                            setCustomTextLengthCounter(1000)
                        }

                        //selected items - street
                        reportDetails?.let { reportDetail ->
                            reportEditFragmentStreetSpinner.run {
                                // Street options are set only when streetInfo and its streetList
                                // are both non-null. A null entry gives an item with null text and
                                // value. A code that is not a whole number, such as "12a", gives a
                                // null value.
                                streetInfo?.let {
                                    it.streetList?.map { item ->
                                        SpinnerItem(
                                            text = item?.streetName,
                                            value = item?.streetCode?.toIntOrNull()
                                        )
                                    }?.let { spinnerItems ->
                                        setData(ArrayList(spinnerItems))
                                    }
                                }

                                // A street is preselected only when it has both a non-blank name
                                // and a code. selectedStreet keeps the code as a string to match
                                // StreetEntity.
                                if (reportDetail.streetName.isNullOrBlank()
                                        .not() && reportDetail.streetCode != null
                                ) {
                                    SpinnerItem(
                                        text = reportDetail.streetName,
                                        value = reportDetail.streetCode
                                    ).also {
                                        // The spinner shows the report's street, and the view
                                        // model keeps the same street as a StreetEntity.
                                        setSelectedItem(it)
                                        selectedStreet = StreetEntity(
                                            streetName = reportDetail.streetName,
                                            streetCode = reportDetail.streetCode.toString()
                                        )
                                    }
                                }

                                // Search events go to a StreetSpinnerListener. Other spinner
                                // events go to a KeyboardHidingSpinnerListener, which holds both
                                // the spinner and the fragment.
                                setSearchSpinnerListener(StreetSpinnerListener())
                                setListener(
                                    KeyboardHidingSpinnerListener(
                                        this,
                                        this@sendReportEditServerRequests
                                    )
                                )
                            }
                        }

                        //selected items - city
                        reportDetails?.let { reportDetail ->
                            cityList?.let { cities ->
                                cities.cityList?.map { item ->
                                    SpinnerItem(
                                        text = item?.cityName,
                                        value = item?.cityCode?.toIntOrNull()
                                    )
                                }?.let { spinnerItems ->
                                    reportEditFragmentCitySpinner.run {
                                        // Unlike the street, the city is preselected only inside
                                        // this block. If cityList or its list is null, the city
                                        // spinner gets neither options nor a selection.
                                        setData(ArrayList(spinnerItems))
                                        if (reportDetail.cityName.isNullOrBlank()
                                                .not() && reportDetail.cityCode != null
                                        ) {
                                            SpinnerItem(
                                                text = reportDetail.cityName,
                                                value = reportDetail.cityCode
                                            ).also {
                                                setSelectedItem(it)
                                                selectedCity = CityEntity(
                                                    cityName = reportDetail.cityName,
                                                    cityCode = reportDetail.cityCode.toString()
                                                )
                                            }
                                        }

                                        // The city spinner's events go to a
                                        // SpinnerClearingListener, which holds the spinner and the
                                        // fragment.
                                        setSearchSpinnerListener(CitySpinnerListener())
                                        setListener(
                                            SpinnerClearingListener(
                                                this,
                                                this@sendReportEditServerRequests
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        //selected items - road
                        reportDetails?.let { reportDetail ->
                            reportEditFragmentRoadEdittext.run {
                                // update fills the box with its title and puts the report's road
                                // in as the starting text.
                                SLCustomEditTextBox.update(this,
                                    getString(R.string.report_edit_road_edittext_title),
                                    prevValue = reportDetail.road
                                )
                                // Road input is plain single-line text.
                                customEditText.inputType = InputType.TYPE_CLASS_TEXT
                                // The 20-character limit is added to the existing filters array
                                // rather than replacing it, so filters already on the field keep
                                // working.
                                customEditText.filters = customEditText.filters + InputFilter.LengthFilter(
                                    20
                                )
                                setMaxLines(1)
                            }
                        }

                        //selected items - KM
                        reportDetails?.let { reportDetail ->
                            reportEditFragmentKmEdittext.run {
                                // km is turned into its string form for the box, and a null km
                                // passes null as the starting value.
                                SLCustomEditTextBox.update(this,
                                    getString(R.string.report_edit_km_edittext_title),
                                    prevValue = reportDetail.km?.toString()
                                )
                                customEditText.filters = customEditText.filters + InputFilter.LengthFilter(
                                    20
                                )
                                setMaxLines(1)
                                // KM input is also plain text, so nothing here limits it to
                                // digits.
                                customEditText.inputType = InputType.TYPE_CLASS_TEXT
                            }
                        }

                        //selected items - home number
                        reportDetails?.let { reportDetail ->
                            reportEditFragmentHouseNumEdittext.run {
                                // A null house number passes null as the starting value.
                                SLCustomEditTextBox.update(this,
                                    getString(R.string.report_edit_street_edittext_house_num),
                                    prevValue = reportDetail.houseNum?.toString()
                                )
                                // The house number is capped at 4 characters and entered on the
                                // number keyboard, so the largest value is 9999.
                                customEditText.filters = customEditText.filters + InputFilter.LengthFilter(
                                    4
                                )
                                customEditText.inputType = InputType.TYPE_CLASS_NUMBER
                            }
                        }

                        //selected items - offence
                        reportDetails?.let { reportDetails ->
                            val activity = reportEditActivity
                            // The spinner is given the host activity before its data is set.
                            reportEditFragmentOffencesSpinner.run {
                                setActivity(activity)
                                // Every OffenceType becomes an option, in the enum's declared
                                // order, with its text and code.
                                setRecyclerData(
                                    data = OffenceType.values()
                                        .map { item ->
                                            SpinnerItem(
                                                text = item.offenceText,
                                                value = item.code
                                            )
                                        }
                                )

                                // A code with no matching OffenceType leaves the spinner and
                                // selectedOffence unselected.
                                reportDetails.offenceCode?.let { code ->
                                    OffenceType.values()
                                        .find {
                                            // find returns the first OffenceType whose code equals
                                            // the report's offenceCode.
                                            it.code == code
                                        }?.offenceText?.let { offenceName ->
                                            onItemSelected(
                                                item = SpinnerItem(
                                                    offenceName,
                                                    code
                                                )
                                            )
                                            // selectedOffence is kept in the view model in step with
                                            // the spinner, so the current offence is known without
                                            // reading the view.
                                            viewModel.selectedOffence = SpinnerItem(
                                                offenceName, code
                                            )
                                        }
                                }
                                // Selection changes on the offence spinner are sent to a
                                // SpinnerItemSelectionListener that holds the fragment.
                                slListener = SpinnerItemSelectionListener(this@sendReportEditServerRequests)
                            }
                        }

                        //selected items - location
                        reportDetails?.let { reportDetail ->
                            reportEditFragmentIncidentLocationLink.run {
                                // The link text comes from a resource and is underlined from index
                                // 0 to its full length, with no span flags.
                                val text = getString(
                                    R.string.report_edit_fragment_incident_location_link_text
                                )
                                val spannableString = SpannableString(
                                    text
                                )
                                spannableString.setSpan(
                                    UnderlineSpan(),
                                    0,
                                    text.length,
                                    0
                                )

                                setText(spannableString)
                                // The link is clickable only when latitude and longitude are both
                                // non-blank. Its ClickDispatcher gets the code 9, the fragment and
                                // the report.
                                if (reportDetail.latitude.isNullOrBlank()
                                        .not() && reportDetail.longitude.isNullOrBlank()
                                        .not()
                                ) {
                                    setOnClickListener(
                                        ClickDispatcher(
                                            9,
                                            this@sendReportEditServerRequests,
                                            reportDetail
                                        )
                                    )
                                } else {
                                    // When either coordinate is missing or blank, both the link
                                    // and the location image next to it are hidden.
                                    visibility = View.GONE
                                    reportEditBinding.reportEditFragmentIncidentLocationImage.visibility = View.GONE
                                }
                            }
                        }

                        //tags
                        availableTags?.tags?.let { tags ->
                            reportEditBinding.reportEditFragmentTagsTitle.text = getString(R.string.report_edit_fragment_tags_text)
                            // The tag list is set only when availableTags and its tags are both
                            // non-null. The Flexbox manager lays tags out in rows, packed from the
                            // start and centered across each line.
                            FlexboxLayoutManager(requireContext()).apply {
                                flexDirection = com.google.android.flexbox.FlexDirection.ROW
                                // justifyContent is changed, and a new layout requested, only when
                                // it is not already FLEX_START.
                                if (justifyContent != com.google.android.flexbox.JustifyContent.FLEX_START) {
                                    justifyContent = com.google.android.flexbox.JustifyContent.FLEX_START
                                    requestLayout()
                                }
                                alignItems = com.google.android.flexbox.AlignItems.CENTER
                            }.also {
                                reportEditBinding.reportEditFragmentTagsRecyclerview.apply {
                                    // ItemSpacingDecoration is Flexbox's item decoration under
                                    // another name. Here it is oriented horizontally, so it acts
                                    // between items along a row.
                                    addItemDecoration(ItemSpacingDecoration(this@sendReportEditServerRequests.context).also { spec ->
                                        spec.setOrientation(ItemSpacingDecoration.HORIZONTAL)
                                    })
                                    // The manager built above is handed in through also as it.
                                    layoutManager = it
                                    // The report's tagIds may be null, and the adapter is given
                                    // them as they are.
                                    val selectedTags =
                                        reportDetails?.tagIds
                                    // The saved tagIds from the report decide which tags
                                    // start out selected.
                                    adapter = ReportTagAdapter(
                                        tags,
                                        selectedTags,
                                    )
                                }
                            }
                        }

                        //identifying the status
                        if (ReportStatus.fromCode(
                                reportDetails?.statusCode
                            ) == ReportStatus.FIX_REPORT_STATUS
                        ) {
                            // For a report in FIX_REPORT_STATUS, the disqualify button is drawn
                            // hollow and disabled, and no click listener is set here.
                            reportEditBinding.reportEditFragmentDisqualifyButton.run {
                                updateTypeAndEnabled(
                                    type = SLCustomButton.ButtonType.HOLLOW,
                                    enabled = false
                                )
                            }
                        } else {
                            // Every other status, null included, gets an enabled hollow button
                            // whose clicks go to a ClickListener holding the fragment and the code
                            // 11.
                            reportEditBinding.reportEditFragmentDisqualifyButton.run {
                                updateTypeAndEnabled(
                                    type = SLCustomButton.ButtonType.HOLLOW,
                                    enabled = true
                                )
                                setOnClickListener(
                                    ClickListener(
                                        this@sendReportEditServerRequests,
                                        11
                                    )
                                )
                            }
                        }

                        // The send button's listener gets the code 6, the fragment and the whole
                        // binding.
                        reportEditBinding.reportEditFragmentSendButton.setOnClickListener(
                            ActionClickListener(
                                6,
                                this@sendReportEditServerRequests,
                                reportEditBinding,
                            )
                        )

                        //setting up radios
                        reportEditBinding.run {

                            // The radio listener is attached before the position is set, so the
                            // listener is in place when setRadioButtonPosition runs.
                            reportDetails?.let { reportDetails ->
                                reportEditFragmentIncidentPlaceRadio.let { bind ->
                                    bind.setSLRadioListener(
                                        RadioSelectionListener(
                                            this@sendReportEditServerRequests
                                        )
                                    )
                                    // When isRoadReport is null, neither the radio view nor the
                                    // stored position is changed. The view and setRadioPosition
                                    // are always updated together so they stay in step.
                                    reportDetails.isRoadReport?.let { left ->
                                        if (left) {
                                            // For example, isRoadReport = true selects LEFT and
                                            // false selects RIGHT.
                                            bind.setRadioButtonPosition(SLCustomRadio2Options.Position.LEFT)
                                            onRadioPositionChanged(SLCustomRadio2Options.Position.LEFT)
                                        } else {
                                            bind.setRadioButtonPosition(SLCustomRadio2Options.Position.RIGHT)
                                            onRadioPositionChanged(SLCustomRadio2Options.Position.RIGHT)
                                        }
                                    }
                                }

                                // The know-driver radio is reset to LEFT on each SUCCESS, and
                                // events from it go to a KnowDriverPopupListener.
                                reportEditFragmentKnowDriverRadio.let { bind ->
                                    bind.setSLRadioListener(KnowDriverPopupListener(this@sendReportEditServerRequests))
                                    bind.setRadioButtonPosition(SLCustomRadio2Options.Position.LEFT)
                                }
                            }

                        }

                        //restoring the values kept from a previous edit
                        reportEditBinding.run {
                            // Nothing from a previous edit is restored when savedForm is null, so
                            // every field keeps the server values set above. This block has to
                            // stay after the server-value blocks so that saved values win over
                            // them.
                            if (savedForm == null)
                                return@run

                            viewModel.savedForm?.let { info ->
                                info.description?.let { info.description = it }
                                // A saved offence replaces the offence the view model took from
                                // the report.
                                info.offence?.let { viewModel.selectedOffence = it }
                                info.tagList?.let { info.tagList = it }
                                info.radioIncidentPlace?.let { info.radioIncidentPlace = it }
                                // A saved city and a saved street likewise replace the view
                                // model's selections made from the server data.
                                info.city?.let { viewModel.selectedCity = it }
                                info.street?.let { viewModel.selectedStreet = it }
                                info.road?.let { info.road = it }
                                info.km?.let { info.km = it }
                                info.houseNum?.let { info.houseNum = it }
                            }

                            // The saved city code is parsed back to a number, and -1 is used when
                            // it is null or not numeric. For example, "12" becomes 12 and "x"
                            // becomes -1.
                            savedForm?.city?.let { city ->
                                reportEditFragmentCitySpinner.setSelectedItem(
                                    SpinnerItem(
                                        city.cityName,
                                        city.cityCode?.toIntOrNull() ?: -1
                                    )
                                )
                            }

                            // The saved texts are written on a later pass of the main looper,
                            // about 50 ms later, after this handling has returned. They overwrite
                            // the server values put into these boxes above.
                            Handler(Looper.getMainLooper()).postDelayed({
                                // savedForm is read when the task runs, not when it is posted.
                                // Each box is changed only when its saved value is non-null.
                                savedForm?.let { form -> form.description?.let { reportEditFragmentIncidentDescription.setBoxText(it) }; form.road?.let { reportEditFragmentRoadEdittext.setBoxText(it) }; form.km?.let { reportEditFragmentKmEdittext.setBoxText(it) }; form.houseNum?.let { reportEditFragmentHouseNumEdittext.setBoxText(it) } } },
                                50
                            )

                            reportEditFragmentIncidentPlaceRadio.apply {
                                // The plain let passes a possibly null value, and the if inside
                                // skips the null case. A saved position moves both the view and
                                // the stored position, overriding the server radio setting.
                                savedForm?.radioIncidentPlace.let {
                                    if (it != null) {
                                        setRadioButtonPosition(it)
                                        onRadioPositionChanged(it)
                                    }
                                }
                            }

                            // The saved offence is reselected in the spinner, matching the
                            // selectedOffence already copied into the view model above.
                            reportEditFragmentOffencesSpinner.apply {
                                savedForm?.offence?.let {
                                    onItemSelected(it)
                                }
                            }

                            // The street spinner's selection is restored from the saved street's
                            // name.
                            reportEditFragmentStreetSpinner.apply {
                                savedForm?.street?.let {
                                    setSelectedItem(
                                        SpinnerItem(
                                            it.streetName,
                                            0
                                        )
                                    )
                                }
                            }

                            // The tag adapter is replaced only when both the saved tag list and
                            // the tags exist, so the saved selection replaces the server
                            // tagIds. The double-bang is covered by the null check on the same
                            // property just before it.
                            if (savedForm?.tagList != null && viewModel.availableTags?.tags != null) {
                                reportEditFragmentTagsRecyclerview.adapter = ReportTagAdapter(
                                    viewModel.availableTags!!.tags!!,
                                    savedForm?.tagList,
                                )
                            }

                        }
                    }

                    // The progress indicator is hidden only at the end of a SUCCESS where
                    // reportDetails is non-null.
                    reportEditBinding.reportEditFragmentLoading.hideProgress()
                }
            }

            else -> {
                // Any state other than FAIL or SUCCESS leaves the screen unchanged.
                Unit
            }
        }
    }
}

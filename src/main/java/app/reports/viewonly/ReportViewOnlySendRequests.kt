/*
 * Starts loading a report and then fills the fragment's read-only report screen once the
 * ViewModel's status flow reports the outcome. invoke launches ReportViewOnlyDataLoader in the
 * ViewModel's scope without waiting for it, then suspends while collecting vm.status. The loader
 * stores vm.report before setting SUCCESS, so the success branch can read it. On SUCCESS it binds
 * the image, toolbar, operator answer, vehicle and offence fields, location and tags, then hides
 * the progress indicator. On FAIL it shows a generic error popup, and the initial IN_PROGRESS
 * value does nothing.
 */
package app.reports.viewonly

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.JustifyContent
import com.pridalor.R
import com.pridalor.ui.customComponents.compnents.dashboard.reports.ReportInfoItem
import com.pridalor.ui.customComponents.compnents.general.SLCustomButton
import com.pridalor.ui.customComponents.compnents.general.SLCustomRadio2Options
import com.pridalor.ui.dashboard.reports.viewOnly.ReportViewOnlyFragment
import com.squareup.picasso.Picasso
import app.chat.ClickDispatcher
import app.model2.TagItem
import app.model5.DecisionType
import app.model5.ReportStatus
import app.prefs.DateUtils
import app.requests.RequestHelper.ResultState
import app.reportedit2.ReportTagAdapter
import app.links.LinkClickableSpan
import app.ui.dialog.GeneralPopupDialog
import app.ui.listeners.ActionClickListener
import app.ui.clicks.ClickListener
import app.ui.listeners2.ScreenClickListener
import androidx.core.content.ContextCompat as ContextResourcesHelper
import com.google.android.flexbox.FlexboxItemDecoration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Launches async fetch of report data and handles UI state changes upon completion.
 * This class encapsulates button logic and flow collection.
 */
class ReportViewOnlySendRequests(
    private val reportViewOnlyFragment: ReportViewOnlyFragment
) {
    /**
     * Initiates the asynchronous report load and sets up UI observers.
     */
    suspend operator fun invoke() {
        val vm = reportViewOnlyFragment.viewModel
        try {
            // The load runs in a new coroutine in viewModelScope and invoke does not wait for it
            // before collecting the status. The launched coroutine's own scope is handed to the
            // loader, so the request's async child is tied to the ViewModel's lifetime rather than
            // the caller's.
            vm.viewModelScope.launch { ReportViewOnlyDataLoader(this, vm).load() }
        } catch (e: Exception) {
            e.localizedMessage
        }

        // collectLatest on a StateFlow never finishes on its own, so invoke stays suspended for as
        // long as its calling coroutine is alive. StateFlow skips a value equal to the current
        // one, so setting SUCCESS a second time does not redraw the screen.
        vm.status.collectLatest { result ->
            when (result) {
                // Reached only after the loader has stored vm.report, since it assigns the report
                // before setting SUCCESS. Each section below still reads vm.report again and is
                // skipped if it is null.
                ResultState.SUCCESS -> {

                    val defaultValue = "";
                    val fragmentBinding = reportViewOnlyFragment.binding;

                    vm.report?.let { _ ->
                        fragmentBinding.let {binding ->

                            vm.report?.let { report ->
                                val imageUrl = report.reportShot;
                                val reportImage =  binding.reportViewOnlyImage;
                                // With no shot URL the placeholder is set directly; with one,
                                // Picasso shows the same placeholder until the image arrives.
                                if (imageUrl != null){
                                    Picasso.get()
                                        .load(imageUrl)
                                        .placeholder(R.drawable.image_placeholder)
                                        .into(reportImage)
                                }else{
                                    reportImage.setImageDrawable(
                                        ContextResourcesHelper.getDrawable(reportViewOnlyFragment.requireContext(), R.drawable.image_placeholder));
                                }
                                // The click listener is attached in both cases and receives the
                                // whole report with action code 9.
                                reportImage.setOnClickListener(ActionClickListener(9,  report, reportViewOnlyFragment))
                            }

                            vm.report?.let { report ->

                                val topToolbar = binding.reportViewOnlyToolbar;
                                topToolbar.listener = reportViewOnlyFragment
                                // The ID is inserted via a string template, so a null reportId
                                // appears as the text null in the title.
                                topToolbar.titleText = reportViewOnlyFragment.getString(R.string.report_view_only_title, "${vm.reportId}")
                                // The server date string is parsed by DateUtils.DateFormatter and
                                // re-rendered as two-digit day, two-digit month and four-digit
                                // year separated by slashes.
                                val updatedReportDate = DateUtils.format(
                                    DateUtils.DateFormatter.parse(report.reportUpdateDate),
                                    "dd/MM/yyyy"
                                )
                                topToolbar.subTitleText = reportViewOnlyFragment.getString(R.string.report_view_only_sub_title, updatedReportDate)
                            }

                            vm.report?.let { report ->

                                val reportStatus =  ReportStatus.fromCode(report.reportStatus);
                                val container = binding.reportViewOnlyOperatorAnswerContainer;

                                // The operator answer section exists only for completed reports;
                                // every other status, including an unmatched code, hides the whole
                                // container.
                                if(reportStatus == ReportStatus.COMPLETED_REPORT_STATUS){
                                    container.visibility = View.VISIBLE;

                                    val operatorAnswerFirstTitle  = binding.reportViewOnlyOperatorAnswerTitle
                                    // A null decision code, or one that matches no DecisionType,
                                    // leaves decisionType null, which hides the decision text and
                                    // icon below.
                                    val decisionType = report.reportDecisionCode?.let { code ->
                                        DecisionType.values().firstOrNull { it.code == code }
                                    }
                                    val decisionTypeText =  binding.reportViewOnlyDecisionText;
                                    val decisionTypeIcon =  binding.reportViewOnlyDecisionIcon;

                                    operatorAnswerFirstTitle.text = reportViewOnlyFragment.getString(R.string.report_view_only_operator_answer_title);
                                    // The factor text view is written only under the condition
                                    // below, so otherwise it keeps whatever text the layout gives
                                    // it.
                                    if (decisionType != null){
                                        decisionTypeText.text = decisionType.decisionText;
                                        // Only decision code 4 with a non-empty factor shows the
                                        // factor line; it is "label factor", then "\nreason" when
                                        // there is a reason.
                                        if(report.reportDecisionCode == DecisionType.DISQUALIFIED_REPORT.code && !report.reportDecisionFactor.isNullOrEmpty()){
                                            val factorLine =  reportViewOnlyFragment.getString(R.string.reports_item_info_text_factor) + " " + report.reportDecisionFactor + (report.reportDecisionReason?.let { "\n" + it } ?: "")
                                            binding.reportViewOnlyDecisionFactorText.text = factorLine;
                                        }
                                        decisionTypeIcon.setImageDrawable(
                                            ContextResourcesHelper.getDrawable(reportViewOnlyFragment.requireContext(),
                                                DecisionType.getIcon(decisionType)!!)
                                        );
                                    }else{
                                        decisionTypeIcon.visibility = View.GONE;
                                        decisionTypeText.visibility = View.GONE;
                                    }

                                    val operatorAnswerBoxTitle =  binding.reportViewOnlyOperatorAnswerBoxTitle;
                                    operatorAnswerBoxTitle.text = reportViewOnlyFragment.getString(R.string.report_view_only_operator_answer_box_title);
                                    // The feedback date goes through the same parse and
                                    // day/month/year format as the toolbar subtitle date.
                                    val operatorAnswerSentOnDateFinal = DateUtils.format(DateUtils.DateFormatter.parse(report.reportFeedbackDate),"dd/MM/yyyy")
                                    binding.reportViewOnlyOperatorAnswerDate.text = operatorAnswerSentOnDateFinal;

                                    //feedback
                                    val operatorAnswerBox =  binding.reportViewOnlyOperatorAnswerBox;
                                    // Taps on links need LinkMovementMethod on the TextView;
                                    // without it the LinkClickableSpan ranges added below would
                                    // not respond.
                                    operatorAnswerBox.setLinksClickable(true)
                                    operatorAnswerBox.movementMethod = LinkMovementMethod.getInstance()
                                    // The text is built as the feedback body followed by one chunk
                                    // per link, in list order.
                                    val builder = SpannableStringBuilder(defaultValue)
                                    vm.report?.let { report ->
                                        builder.append(SpannableString(report.reportFeedback))
                                        if (!report.linkList.isNullOrEmpty()){
                                            report.linkList?.let { links ->
                                                links.forEach { link ->
                                                    var fullText = "\n\n";
                                                    // Fixed label used when a link has no linkInfo.
                                                    var linkText = "קישור למידע";
                                                    if (link.linkInfo != null){
                                                        linkText = link.linkInfo.toString();
                                                    }
                                                    // Each chunk is a blank line, the label, a newline,
                                                    // then the URL. For example, label Info and a
                                                    // 10-character URL give 2 + 4 + 1 + 10 = 17
                                                    // characters, with the URL spanning 7 to 17. A null
                                                    // link is concatenated as the text null and gets no
                                                    // span.
                                                    fullText += linkText + "\n" + link.link;

                                                    val linkChunk  = SpannableString(fullText);

                                                    if (link.link != null) {
                                                        // The URL is the last match in the chunk, so a label
                                                        // that contains the URL text is passed over.
                                                        val linkStartIndex = linkChunk.lastIndexOf(link.link!!)
                                                        // The end is the chunk length because the URL is its
                                                        // last part, so both spans cover exactly the URL.
                                                        val linkEndIndex = linkChunk.length
                                                        linkChunk.setSpan(UnderlineSpan(), linkStartIndex, linkEndIndex, 0)
                                                        linkChunk.setSpan(LinkClickableSpan(reportViewOnlyFragment.requireContext(), link.link), linkStartIndex, linkEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                                    }
                                                    builder.append(linkChunk);
                                                }
                                            }
                                        }
                                    }
                                    // The SPANNABLE buffer type keeps the underline and click
                                    // spans attached to the displayed text.
                                    operatorAnswerBox.setText(SpannableString.valueOf(builder), TextView.BufferType.SPANNABLE)

                                    //button
                                    val button = binding.reportViewOnlyOperatorAnswerButton;
                                    // Only an explicit false enables the button; a null or true
                                    // cancelledByUser hides it.
                                    val btnEnabled = report.cancelledByUser == false;
                                    if(btnEnabled){

                                        // getDimension returns a pixel value, which is why the
                                        // next line sets the size with COMPLEX_UNIT_PX.
                                        val smallTextSize = reportViewOnlyFragment.resources.getDimension(R.dimen.small_inner_text);
                                        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);

                                        button.visibility = View.VISIBLE;
                                        button.updateTypeAndEnabled(SLCustomButton.ButtonType.CUSTOM, btnEnabled);
                                        button.applyBackground(
                                            R.drawable.custom_send_report_view_only_button_background,
                                            R.color.light_grey)
                                        // Taps go to ScreenClickListener with the fragment and
                                        // action code 18.
                                        button.setOnClickListener(
                                            ScreenClickListener(reportViewOnlyFragment, 18)
                                        )
                                        // Only reportPrevMsg == true picks the prev_msg label;
                                        // false and null both pick the no_prev_msg label.
                                        button.text = if (report.reportPrevMsg == true) reportViewOnlyFragment.getString(R.string.report_view_only_operator_answer_button_prev_msg)
                                        else reportViewOnlyFragment.getString(R.string.report_view_only_operator_answer_button_no_prev_msg);

                                    }else{
                                        button.visibility = View.GONE;
                                    }

                                }
                                else{
                                    container.visibility = View.GONE;
                                }
                            }

                            vm.report?.let { report ->
                                val item =  binding.reportViewOnlyLicense;
                                item.updateView(null,
                                    report.reportLicensePlateNumber)
                                val uri = report.reportLicensePlateShot;
                                // Unlike the report shot, a null plate URL sets no placeholder, so
                                // the image view stays as the layout defines it.
                                if (uri != null){
                                    Picasso.get()
                                        .load(uri)
                                        .placeholder(R.drawable.image_placeholder)
                                        .into(item.infoImageView)
                                }
                            }

                            vm.report?.let { report ->
                                val item =  binding.reportViewOnlyCarModel;
                                // A missing car model, colour, offence name or description is
                                // shown as an empty string; the item is still updated.
                                item.updateView(null,
                                    report.reportCarModel ?: "")
                            }

                            vm.report?.let { report ->

                                val item =  binding.reportViewOnlyCarColor;
                                item.updateView(null,
                                    report.reportCarColor ?: "")

                            }

                            vm.report?.let { report ->

                                val item =  binding.reportViewOnlyOffenceType;

                                item.updateView(null, report.reportOffenceName ?: "",
                                    )
                            }

                            vm.report?.let { report ->

                                val item =  binding.reportViewOnlyDescription;

                                item.updateView(null, report.reportDescription ?: "",
                                    )

                            }

                            vm.report?.let { report ->

                                val isInterstate = report.reportIsInterstate
                                val cityOrRoad =  binding.reportViewOnlyCityOrRoad;
                                val streetOrKm =  binding.reportViewOnlyStreetOrKm;

                                // A null interstate flag hides both location rows but leaves the
                                // radio and house number row untouched.
                                if (isInterstate == null){
                                    cityOrRoad.visibility = View.GONE;
                                    streetOrKm.visibility = View.GONE;
                                } else {

                                    val isInterstateBoolean = report.reportIsInterstate == true
                                    val houseNum =  binding.reportViewOnlyHouseNum;
                                    val locationRadio = binding.reportViewOnlyRadioOptions;
                                    // false selects the city layout: radio at RIGHT, with city,
                                    // street and house number. true selects the road layout: radio
                                    // at LEFT, with road and kilometre, and the house number
                                    // hidden.
                                    if (!isInterstateBoolean){

                                        locationRadio.setRadioButtonPosition(SLCustomRadio2Options.Position.RIGHT)
                                        cityOrRoad.updateView(
                                            reportViewOnlyFragment.getString(R.string.report_view_only_fragment_city),
                                            report.reportLocationCityName ?: "")

                                        streetOrKm.updateView(
                                            reportViewOnlyFragment.getString(R.string.report_view_only_fragment_street),
                                            report.reportLocationStreetName ?: "")

                                        // Numeric house number and kilometre values are turned
                                        // into text, with an empty string when null.
                                        houseNum.updateView(
                                            reportViewOnlyFragment.getString(R.string.report_view_only_fragment_house_num),
                                            report.reportLocationHouseNum?.toString() ?: defaultValue)


                                    }else{

                                        locationRadio.setRadioButtonPosition(SLCustomRadio2Options.Position.LEFT)
                                        cityOrRoad.updateView(
                                            reportViewOnlyFragment.getString(R.string.report_view_only_fragment_road),
                                            report.reportLocationRoad ?: "")

                                        streetOrKm.updateView(
                                            reportViewOnlyFragment.getString(R.string.report_view_only_fragment_km),
                                            report.reportLocationKm?.toString() ?: defaultValue)
                                        houseNum.visibility = View.GONE;
                                    }
                                }
                            }

                            vm.report?.let { report ->

                                val reportLocationLinkText =  binding.reportViewOnlyLocationLinkText;
                                val reportLocationLinkIcon =  binding.reportViewOnlyLocationLinkIcon;
                                val container =  binding.reportViewOnlyLocationLinkContainer;

                                // Both coordinates must be non-blank for a map link; an empty or
                                // whitespace-only value counts as missing.
                                val noLink = report.reportLocationLatitude.isNullOrBlank() || report.reportLocationLongitude.isNullOrBlank()
                                if(noLink){
                                    // No click listener is set on the container in this branch, so
                                    // a missing location cannot be tapped.
                                    reportLocationLinkText.text = reportViewOnlyFragment.getString(R.string.report_edit_fragment_incident_location_link_no_location_text);
                                    reportLocationLinkIcon.visibility = View.GONE;
                                }else{
                                    val linkText = reportViewOnlyFragment.getString(R.string.report_edit_fragment_incident_location_link_text);
                                    val underlinedLinkText = SpannableString(linkText);
                                    // The whole label is underlined to mark it as a link.
                                    underlinedLinkText.setSpan(UnderlineSpan(), 0, linkText.length, 0)
                                    reportLocationLinkText.text = underlinedLinkText;
                                    // The container click goes to ClickDispatcher with the report
                                    // and action code 14.
                                    container.setOnClickListener(ClickDispatcher(14,  report,   reportViewOnlyFragment))
                                }
                            }

                            vm.report?.let { report ->

                                // configure the flex layout of the tag list
                                val layoutManager =  FlexboxLayoutManager(reportViewOnlyFragment.requireContext());
                                // Tags are laid out in rows, packed from the start of each line
                                // and centred vertically within it.
                                layoutManager.flexDirection = FlexDirection.ROW
                                if (layoutManager.justifyContent != JustifyContent.FLEX_START) {
                                    layoutManager.justifyContent = JustifyContent.FLEX_START
                                }
                                layoutManager.alignItems = AlignItems.CENTER;

                                val itemDecoration = FlexboxItemDecoration(reportViewOnlyFragment.context);
                                itemDecoration.setOrientation(FlexboxItemDecoration.HORIZONTAL);

                                binding.reportViewOnlyTagsRecycler.apply {
                                    addItemDecoration(itemDecoration)
                                    this.layoutManager = layoutManager
                                    // Each tag string becomes a TagItem with the value 1, and a
                                    // null tag list gives the adapter an empty list.
                                    val tagItems = report.reportTags?.map { item -> TagItem(item, 1) }
                                                                  ?: emptyList()
                                    adapter = ReportTagAdapter(tagItems, listOf(1), true)
                                }
                            }

                            // The scroll-up button starts hidden. The scroll listener and the
                            // ClickListener with action code 12 both receive the binding to act on
                            // it.
                            binding.reportViewOnlyScrollUpButton.visibility = View.GONE;
                            binding.reportViewOnlyScrollView.setOnScrollChangeListener(ReportViewOnlyScrollListener(binding));
                            binding.reportViewOnlyScrollUpButton.setOnClickListener(ClickListener(binding, 12))
                            // The loading indicator is hidden only in the success branch; the FAIL
                            // branch does not hide it.
                            binding.reportViewOnlyFragmentLoading.hideProgress();
                        }
                    }
                }
                // Any FAIL shows the generic error message in a GeneralPopupDialog that uses the
                // fragment's NavigationCallbacks. The tag string names the dialog in the child
                // fragment manager.
                ResultState.FAIL -> {
                    val genericErrorMessage = reportViewOnlyFragment.getString(R.string.general_popup_general_error)
                    GeneralPopupDialog(genericErrorMessage,
                        reportViewOnlyFragment.NavigationCallbacks())
                        .show(reportViewOnlyFragment.childFragmentManager, "isReportEditViewOnlyCompleted error");
                }
                else -> {}
            }
        }
    }
}

/*
 * Single click listener that performs one of several unrelated UI actions, chosen by actionType.
 * firstArg and secondArg are cast inside each case to the types that case expects, so the caller
 * must pass the matching pair, or the cast fails on click. Cases 3 and 7 open the operator chat
 * for a report. Case 4 toggles the reports tab, and case 6 validates and submits the report edit
 * form. Cases 5 and 9 play a report video, case 8 resets the report filter, and the default case
 * moves the onboarding pager.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.dashboard.home.UpdatesAdapter;
import app.dashboard.messages.MessagesAdapter;
import app.model.OnBoardingChildrenData;
import app.model2.TagItem;
import app.model2.ReportDetails;
import app.model3.ReportFollowUpEntity;
import app.model4.ReportToReadData;
import app.model5.ReportStatus;
import app.report.messages.ChatReportData;
import app.databinding.LayoutViewRefs;
import app.databinding.ReportEditBinding;
import app.databinding.ReportFilterFragmentBaseBinding;
import app.databinding.ReportsBindingBase;
import app.databinding.SearchSpinnerBinding;
import app.reports.filter.ReportFilterFragment;
import app.reports.filter.ReportFilterViewModel;
import app.reportedit2.ReportEditViewModel;
import app.reportedit2.ReportSendCoroutine;
import app.reportedit2.ReportTagAdapter;
import app.ui.chat.ReportsAdapter;
import app.ui.dialog.ErrorPopupDialog;
import app.ui.dialog.GeneralPopupDialog;
import app.ui.reports.ReportsViewModel;

import com.pridalor.R;
import com.pridalor.SLApplication;
import com.pridalor.ui.chat.ChatWithOperatorActivity;
import com.pridalor.ui.customComponents.compnents.dashboard.TopToolbar;
import com.pridalor.ui.customComponents.compnents.dashboard.reports.ReportsCustomTrack;
import com.pridalor.ui.customComponents.compnents.general.SLCustomDatePicker;
import com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox;
import com.pridalor.ui.customComponents.compnents.general.SLCustomRadio2Options;
import com.pridalor.ui.customComponents.compnents.general.SLCustomTextButtonsSwitch;
import com.pridalor.ui.customComponents.slCustomSpinner.SLCustomSpinner;
import com.pridalor.ui.customComponents.slCustomSpinner.SLSearchSpinner;
import com.pridalor.ui.dashboard.reports.ReportsMainFragment;
import com.pridalor.ui.dashboard.reports.completion.ValtaTroActivity;
import com.pridalor.ui.dashboard.reports.edit.ReportEditFragment;
import com.pridalor.ui.dashboard.reports.viewOnly.ReportViewOnlyFragment;
import com.pridalor.ui.login.onBoarding.OnBoardingActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import app.text.StringUtils;
import kotlin.NoWhenBranchMatchedException;

import java.util.List;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Any value outside 2 to 9 reaches the default branch, which casts the arguments to the
     * onboarding binding and activity.
     */
    public final int actionType;
    public final Object firstArg;
    public final Object secondArg;

    public ActionClickListener(int actionType, Object firstArg, Object secondArg) {
        this.actionType = actionType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onClick(View view) {

        switch (actionType) {
            case 2: {
                UpdatesAdapter adapter = (UpdatesAdapter) firstArg;
                app.chat.response.Update update = (app.chat.response.Update) secondArg;
                // The update is forwarded unchanged to the adapter's listener; nothing else
                // happens here.
                adapter.getListener().onItemClick(update);
                return;
            }
            case 3: {
                MessagesAdapter adapter = (MessagesAdapter) firstArg;
                ChatReportData report = (ChatReportData) secondArg;
                Context context = adapter.activity;
                Intent intent = new Intent(context, ChatWithOperatorActivity.class);
                Integer reportId = report.getReportID();
                // A missing report ID is sent as -1. Case 7 builds the same intent from a
                // follow-up entity.
                intent.putExtra("CHAT_REPORT_ID_KEY", reportId != null ? reportId.intValue() : -1);
                intent.putExtra("BaseMenuShowAnimation", true);
                context.startActivity(intent);
                return;
            }
            case 4: {
                ReportsMainFragment fragment = (ReportsMainFragment) firstArg;
                ReportsBindingBase binding = (ReportsBindingBase) secondArg;
                ReportsViewModel viewModel = fragment.getViewModel();
                // The current tab's ordinal selects the flip: 0 slides the track to the end and
                // selects FOLLOW_UP, 1 slides it to the start and selects OPERATIONAL, and any
                // other ordinal throws NoWhenBranchMatchedException, so a new tab constant needs a
                // branch here.
                int ordinal = fragment.getViewModel().selectedTab.ordinal();
                ReportsCustomTrack reportsCustomTrack = binding.reportsTrack;
                ReportsViewModel.ReportTab newTab;
                if (ordinal == 0) {
                    ReportsCustomTrack.TrackMode trackMode = ReportsCustomTrack.TrackMode.END_MODE;
                    reportsCustomTrack.slideTo(trackMode, null);
                    newTab = ReportsViewModel.ReportTab.FOLLOW_UP;
                } else if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    ReportsCustomTrack.TrackMode trackMode = ReportsCustomTrack.TrackMode.START_MODE;
                    reportsCustomTrack.slideTo(trackMode, null);
                    newTab = ReportsViewModel.ReportTab.OPERATIONAL;
                }
                viewModel.selectedTab = newTab;
                // selectedTab is assigned first, so the pager moves to the new tab's ordinal with
                // a smooth scroll.
                binding.reportsViewPager.setCurrentItem(fragment.getViewModel().selectedTab.ordinal(), true);
                // areEqual against Boolean.TRUE treats a null LiveData value as false.
                boolean loading = Intrinsics.areEqual(fragment.getViewModel().loadingState.getValue(), Boolean.TRUE);
                // The filter button is shown only when that loading value is TRUE and the new tab
                // is FOLLOW_UP.
                boolean showFilter = loading && fragment.getViewModel().selectedTab == ReportsViewModel.ReportTab.FOLLOW_UP;
                ReportsViewModel currentViewModel = fragment.getViewModel();
                // Switching tabs clears the stored filter and the current one.
                SLApplication.Companion.getAppCache().setReportFilter(null);
                currentViewModel.filter.setValue(null);
                TopToolbar topToolbar = binding.reportsToolbar;
                topToolbar.setShowFilterButton(showFilter);
                if (showFilter) {
                    // The active filter count is pushed only while the button is visible; it is
                    // counted after the filter was cleared above.
                    topToolbar.setFilterNumber(fragment.countActiveFilters());
                    return;
                }
                return;
            }
            case 5: {
                ReportDetails report = (ReportDetails) firstArg;
                ReportEditFragment fragment = (ReportEditFragment) secondArg;
                String streamUrl = report.getReportVideo();
                boolean noStream = true;
                // A null or blank video URL counts as missing and shows the error popup instead of
                // launching the player.
                if (streamUrl != null && !StringUtils.isBlank(streamUrl)) {
                    noStream = false;
                }
                if (noStream) {
                    new ErrorPopupDialog().show(fragment.getParentFragmentManager(), "reportVideo error");
                    return;
                }
                Intent intent = new Intent(fragment.requireContext(), ValtaTroActivity.class);
                intent.putExtra("streamUrl", report.getReportVideo());
                // Launched through the fragment's completionLauncher, so the player's result
                // returns to that fragment. Case 9 uses startActivity instead and adds
                // IS_VIEW_ONLY_MODE.
                fragment.completionLauncher.launch(intent);
                return;
            }
            case 6: {
                ReportEditFragment fragment = (ReportEditFragment) firstArg;
                ReportEditBinding reportEditBinding = (ReportEditBinding) secondArg;
                // Loading starts before validation. The failure path and the navigation path stop
                // it in this method, but the coroutine path does not.
                fragment.getReportEditBinding().reportEditFragmentSendButton.startLoading();
                ReportEditBinding binding = fragment.getReportEditBinding();
                // 1 while every required input is filled in
                int allFilled = 1;
                if (fragment.getViewModel().getSelectedOffence() == null) {
                    SLCustomSpinner reportEditFragmentOffencesSpinner = binding.reportEditFragmentOffencesSpinner;
                    reportEditFragmentOffencesSpinner.setError(null);
                    allFilled = 0;
                }
                SLCustomEditTextBox mandatoryTextBox = binding.reportEditFragmentIncidentDescription;
                Editable text = mandatoryTextBox.getCustomEditText().getText();
                if (text == null || StringUtils.isBlank(text)) {
                    allFilled = 0;
                    mandatoryTextBox.setError(null);
                }
                if (fragment.getViewModel().getSelectedOffence() == null) {
                    binding.missingSelectionLabel.setVisibility(View.VISIBLE);
                    allFilled = 0;
                }
                SLCustomRadio2Options locationRadioOptions = binding.reportEditFragmentIncidentPlaceRadio;
                // LEFT requires road text. RIGHT requires both a city and a street, and each
                // missing spinner shows its own placeholder as the error text. Any other position
                // adds no check.
                switch (locationRadioOptions.getCheckedButtonPosition()) {
                    case LEFT:
                        SLCustomEditTextBox addressTextBox = binding.reportEditFragmentRoadEdittext;
                        Editable roadText = addressTextBox.getCustomEditText().getText();
                        if (roadText == null || StringUtils.isBlank(roadText)) {
                            allFilled = 0;
                            addressTextBox.setError(null);
                            break;
                        }
                        break;
                    case RIGHT:
                        if (fragment.getViewModel().getSelectedCity() == null) {
                            SLSearchSpinner reportEditFragmentCitySpinner = binding.reportEditFragmentCitySpinner;
                            String placeholder = reportEditFragmentCitySpinner.placeholder;
                            SearchSpinnerBinding spinnerBinding = reportEditFragmentCitySpinner.binding;
                            spinnerBinding.errorLabel.setText(placeholder);
                            spinnerBinding.errorLabel.setVisibility(View.VISIBLE);
                            allFilled = 0;
                        }
                        if (fragment.getViewModel().getSelectedStreet() == null) {
                            SLSearchSpinner reportEditFragmentStreetSpinner = binding.reportEditFragmentStreetSpinner;
                            String placeholder = reportEditFragmentStreetSpinner.placeholder;
                            SearchSpinnerBinding spinnerBinding = reportEditFragmentStreetSpinner.binding;
                            spinnerBinding.errorLabel.setText(placeholder);
                            spinnerBinding.errorLabel.setVisibility(View.VISIBLE);
                            allFilled = 0;
                            break;
                        }
                        break;
                }
                if (allFilled != 0) {
                    // Form data is saved before the status check, so both the navigation path and
                    // the send path see it.
                    fragment.saveFormData();
                    ReportDetails reportVideo = fragment.getViewModel().getReportDetails();
                    // Null report details pass a null code to fromCode. Only
                    // NEED_TO_COMPLETE_REPORT_STATUS copies the extra fields and navigates to the
                    // volunteer agreement; every other result falls through to the send coroutine.
                    if (ReportStatus.Companion.fromCode(reportVideo != null ? reportVideo.getStatusCode() : null) == ReportStatus.NEED_TO_COMPLETE_REPORT_STATUS) {
                        // isDriverKnown is true only when the right option is checked.
                        fragment.getViewModel().isDriverKnown = reportEditBinding.reportEditFragmentKnowDriverRadio.getCheckedButtonPosition() == SLCustomRadio2Options.Position.RIGHT;
                        boolean byAddress = true;
                        ReportEditViewModel viewModel = fragment.getViewModel();
                        if (reportEditBinding.reportEditFragmentIncidentPlaceRadio.getCheckedButtonPosition() != SLCustomRadio2Options.Position.LEFT) {
                            byAddress = false;
                        }
                        // isInterstate is true exactly when the place radio is on LEFT, the same
                        // position that requires road text above.
                        viewModel.isInterstate = byAddress;
                        fragment.getViewModel().setTagIds(fragment.getSelectedTagIds());
                        Editable detailsText = reportEditBinding.reportEditFragmentKmEdittext.getCustomEditText().getText();
                        // A null Editable is stored as null; otherwise its text is stored as is,
                        // possibly empty. Road and house number below follow the same rule.
                        fragment.getViewModel().setKm(detailsText != null ? detailsText.toString() : null);
                        Editable addressText = reportEditBinding.reportEditFragmentRoadEdittext.getCustomEditText().getText();
                        fragment.getViewModel().setRoad(addressText != null ? addressText.toString() : null);
                        Editable notesText = reportEditBinding.reportEditFragmentHouseNumEdittext.getCustomEditText().getText();
                        fragment.getViewModel().setHouseNum(notesText != null ? notesText.toString() : null);
                        ActionOnlyNavDirections navigationAction = new ActionOnlyNavDirections(R.id.action_reportEditFragment_to_reportVolunteerAgreementFragment);
                        // Navigates by the action ID and passes the arguments of an
                        // ActionOnlyNavDirections built for that same ID.
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_reportEditFragment_to_reportVolunteerAgreementFragment, navigationAction.getArguments());
                        fragment.getReportEditBinding().reportEditFragmentSendButton.stopLoading();
                        return;
                    }
                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    // Runs in the view lifecycle scope, so the send is tied to the lifetime of the
                    // fragment's view, not the fragment itself.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ReportSendCoroutine(fragment, reportEditBinding).send(continuation));
                    return;
                }
                // Reached only when some check set allFilled to 0; it shows the must-fill-all
                // message and stops loading.
                new GeneralPopupDialog(fragment.getString(R.string.report_edit_must_fill_all_info), null, null, null, null, null, null).show(fragment.getChildFragmentManager(), "reportEditFragmentSendButton");
                fragment.getReportEditBinding().reportEditFragmentSendButton.stopLoading();
                return;
            }
            case 7: {
                ReportsAdapter adapter = (ReportsAdapter) firstArg;
                ReportFollowUpEntity data = (ReportFollowUpEntity) secondArg;
                Context context = adapter.activity;
                Intent intent = new Intent(context, ChatWithOperatorActivity.class);
                Integer reportId = data.getReportId();
                intent.putExtra("CHAT_REPORT_ID_KEY", reportId != null ? reportId.intValue() : -1);
                intent.putExtra("BaseMenuShowAnimation", true);
                context.startActivity(intent);
                return;
            }
            case 8: {
                ReportFilterFragment fragment = (ReportFilterFragment) firstArg;
                ReportFilterFragmentBaseBinding binding = (ReportFilterFragmentBaseBinding) secondArg;
                ReportFilterViewModel viewModel = fragment.getViewModel();
                // The view model filter state is cleared first, then each widget is reset to
                // match.
                viewModel.selectedCity = null;
                viewModel.roadName = null;
                viewModel.decisionCodes = null;
                viewModel.startDate = null;
                viewModel.endDate = null;
                viewModel.filter = null;
                binding.roadTextBox.getCustomEditText().setText(null);
                // roadName and selectedCity are set to null again after the widget resets, so they
                // end up null even if those resets write back into the view model.
                fragment.getViewModel().roadName = null;
                binding.citySpinner.onItemSelected(null);
                fragment.getViewModel().selectedCity = null;
                SLCustomDatePicker startPicker = binding.startPicker;
                // Both pickers lose their calendars and date bounds, then redraw.
                // setDefaultDateRange runs afterwards, so its range replaces the cleared state.
                startPicker.pickerCalendar = null;
                startPicker.minDate = null;
                startPicker.maxDate = null;
                startPicker.selectedCalendar = null;
                startPicker.updateDisplay();
                SLCustomDatePicker endPicker = binding.endPicker;
                endPicker.pickerCalendar = null;
                endPicker.minDate = null;
                endPicker.maxDate = null;
                endPicker.selectedCalendar = null;
                endPicker.updateDisplay();
                fragment.setDefaultDateRange();
                List<TagItem> categories = fragment.getViewModel().categories;
                if (categories != null) {
                    // The recycler gets a new adapter over the same categories. When categories is
                    // null, the existing adapter is left in place.
                    ReportTagAdapter reportTagAdapter = new ReportTagAdapter(categories, null, false);
                    binding.tagsRecycler.setAdapter(reportTagAdapter);
                    return;
                }
                return;
            }
            case 9: {
                ReportToReadData report = (ReportToReadData) firstArg;
                ReportViewOnlyFragment fragment = (ReportViewOnlyFragment) secondArg;
                String reportVideo = report.getReportVideo();
                boolean noVideo = true;
                if (reportVideo != null && !StringUtils.isBlank(reportVideo)) {
                    noVideo = false;
                }
                if (noVideo) {
                    new ErrorPopupDialog().show(fragment.getParentFragmentManager(), "reportVideo error");
                    return;
                }
                Intent intent = new Intent(fragment.requireContext(), ValtaTroActivity.class);
                intent.putExtra("streamUrl", report.getReportVideo());
                intent.putExtra("IS_VIEW_ONLY_MODE", true);
                fragment.startActivity(intent);
                return;
            }
            default: {
                LayoutViewRefs binding = (LayoutViewRefs) firstArg;
                OnBoardingActivity activity = (OnBoardingActivity) secondArg;
                ViewPager2 viewPager = (ViewPager2) binding.previewView;
                // A null childrenData raises UninitializedPropertyAccessException. Otherwise the
                // pager goes to the index equal to the list size: for example, three children give
                // index 3.
                List<OnBoardingChildrenData> childrenData = activity.childrenViewModel.getValue().childrenData;
                if (childrenData != null) {
                    viewPager.setCurrentItem(childrenData.size());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("childrenData");
                    throw null;
                }
            }
        }
    }
}

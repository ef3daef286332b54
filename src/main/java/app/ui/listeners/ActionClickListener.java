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
import app.onboarding.ChildrenViewModel;
import kotlin.NoWhenBranchMatchedException;

import java.util.List;

/**
 * One click listener shared by many screens; actionType picks the branch, and each branch casts
 * firstArg and secondArg to its own types, so a wrong pairing fails with ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {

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
                UpdatesAdapter this$0 = (UpdatesAdapter) firstArg;
                app.chat.response.Update update = (app.chat.response.Update) secondArg;
                int i8 = UpdatesAdapter.UpdateViewHolder.LAYOUT_TYPE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getListener().onItemClick(update);
                return;
            }
            case 3: {
                MessagesAdapter this$0 = (MessagesAdapter) firstArg;
                ChatReportData this_apply = (ChatReportData) secondArg;
                int i9 = MessagesAdapter.MessageViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Context context = this$0.activity;
                Intent intent = new Intent(context, ChatWithOperatorActivity.class);
                Integer reportId = this_apply.getReportID();
                // -1 is sent when the report has no id.
                intent.putExtra("CHAT_REPORT_ID_KEY", reportId != null ? reportId.intValue() : -1);
                intent.putExtra("BaseMenuShowAnimation", true);
                context.startActivity(intent);
                return;
            }
            case 4: {
                ReportsMainFragment this$0 = (ReportsMainFragment) firstArg;
                ReportsBindingBase this_apply = (ReportsBindingBase) secondArg;
                int i10 = ReportsMainFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                ReportsViewModel viewModel = this$0.getViewModel();
                // Tapping the track toggles between the two tabs and slides the track to the
                // matching end.
                int ordinal = this$0.getViewModel().selectedTab.ordinal();
                ReportsCustomTrack reportsCustomTrack = this_apply.reportsTrack;
                ReportsViewModel.ReportTab newTab;
                if (ordinal == 0) {
                    Intrinsics.checkNotNullExpressionValue(reportsCustomTrack, "reportsFragmentCustomTrack");
                    ReportsCustomTrack.TrackMode trackMode = ReportsCustomTrack.TrackMode.END_MODE;
                    int i11 = ReportsCustomTrack.DEFAULT_MODE;
                    reportsCustomTrack.slideTo(trackMode, null);
                    newTab = ReportsViewModel.ReportTab.FOLLOW_UP;
                } else if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    Intrinsics.checkNotNullExpressionValue(reportsCustomTrack, "reportsFragmentCustomTrack");
                    ReportsCustomTrack.TrackMode trackMode2 = ReportsCustomTrack.TrackMode.START_MODE;
                    int i12 = ReportsCustomTrack.DEFAULT_MODE;
                    reportsCustomTrack.slideTo(trackMode2, null);
                    newTab = ReportsViewModel.ReportTab.OPERATIONAL;
                }
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(newTab, "<set-?>");
                viewModel.selectedTab = newTab;
                // The pager follows the new tab with a smooth scroll.
                this_apply.reportsViewPager.setCurrentItem(this$0.getViewModel().selectedTab.ordinal(), true);
                boolean loading = Intrinsics.areEqual(this$0.getViewModel().loadingState.getValue(), Boolean.TRUE);
                // The filter button is shown only on the follow-up tab and only while loading is
                // exactly TRUE; a null loading value counts as false.
                boolean z = loading && this$0.getViewModel().selectedTab == ReportsViewModel.ReportTab.FOLLOW_UP;
                ReportsViewModel currentViewModel = this$0.getViewModel();
                currentViewModel.getClass();
                // Switching tabs clears the stored filter and the current one.
                SLApplication.Companion.getCrashReporter().setReportFilter(null);
                currentViewModel.filter.setValue(null);
                TopToolbar topToolbar = this_apply.reportsToolbar;
                topToolbar.setShowFilterButton(z);
                if (z) {
                    topToolbar.setFilterNumber(this$0.countActiveFilters());
                    return;
                }
                return;
            }
            case 5: {
                ReportDetails this_apply = (ReportDetails) firstArg;
                ReportEditFragment this$0 = (ReportEditFragment) secondArg;
                int i13 = ReportEditFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String streamUrl = this_apply.getReportVideo();
                boolean z = true;
                // A null or blank stream address shows an error dialog instead of opening the
                // completion screen.
                if (streamUrl != null && !StringUtils.isBlank(streamUrl)) {
                    z = false;
                }
                if (z) {
                    new ErrorPopupDialog().show(this$0.getParentFragmentManager(), "reportVideo error");
                    return;
                }
                Intent intent2 = new Intent(this$0.requireContext(), ValtaTroActivity.class);
                intent2.putExtra("streamUrl", this_apply.getReportVideo());
                this$0.completionLauncher.launch(intent2);
                return;
            }
            case 6: {
                ReportEditFragment this$0 = (ReportEditFragment) firstArg;
                ReportEditBinding this_apply = (ReportEditBinding) secondArg;
                int i14 = ReportEditFragment.ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                // Loading starts at once; every path below that does not hand off to the send
                // coroutine calls stopLoading.
                this$0.getReportEditBinding().reportEditFragmentSendButton.startLoading();
                ReportEditBinding binding = this$0.getReportEditBinding();
                // 1 while every required input is filled in
                int allFilled = 1;
                if (this$0.getViewModel().getSelectedOffence() == null) {
                    SLCustomSpinner reportEditFragmentOffencesSpinner = binding.reportEditFragmentOffencesSpinner;
                    Intrinsics.checkNotNullExpressionValue(reportEditFragmentOffencesSpinner, "reportEditFragmentOffencesSpinner");
                    int i16 = SLCustomSpinner.DEFAULT_INDEX;
                    reportEditFragmentOffencesSpinner.setError(null);
                    allFilled = 0;
                }
                SLCustomEditTextBox mandatoryTextBox = binding.reportEditFragmentIncidentDescription;
                Editable text = mandatoryTextBox.getCustomEditText().getText();
                if (text == null || StringUtils.isBlank(text)) {
                    allFilled = 0;
                    mandatoryTextBox.setError(null);
                }
                if (this$0.getViewModel().getSelectedOffence() == null) {
                    binding.missingSelectionLabel.setVisibility(0);
                    allFilled = 0;
                }
                SLCustomRadio2Options locationRadioOptions = binding.reportEditFragmentIncidentPlaceRadio;
                // Location is checked by mode: left needs an address, right needs both a city and
                // a street.
                switch (locationRadioOptions.getCheckedButtonPosition()) {
                    case LEFT:
                        SLCustomEditTextBox addressTextBox = binding.reportEditFragmentRoadEdittext;
                        Editable text2 = addressTextBox.getCustomEditText().getText();
                        if (text2 == null || StringUtils.isBlank(text2)) {
                            allFilled = 0;
                            addressTextBox.setError(null);
                            break;
                        }
                        break;
                    case RIGHT:
                        if (this$0.getViewModel().getSelectedCity() == null) {
                            SLSearchSpinner reportEditFragmentCitySpinner = binding.reportEditFragmentCitySpinner;
                            Intrinsics.checkNotNullExpressionValue(reportEditFragmentCitySpinner, "reportEditFragmentCitySpinner");
                            String placeholder = reportEditFragmentCitySpinner.placeholder;
                            SearchSpinnerBinding spinnerBinding = reportEditFragmentCitySpinner.binding;
                            spinnerBinding.errorLabel.setText(placeholder);
                            spinnerBinding.errorLabel.setVisibility(0);
                            allFilled = 0;
                        }
                        if (this$0.getViewModel().getSelectedStreet() == null) {
                            SLSearchSpinner reportEditFragmentStreetSpinner = binding.reportEditFragmentStreetSpinner;
                            Intrinsics.checkNotNullExpressionValue(reportEditFragmentStreetSpinner, "reportEditFragmentStreetSpinner");
                            String placeholder = reportEditFragmentStreetSpinner.placeholder;
                            SearchSpinnerBinding spinnerBinding = reportEditFragmentStreetSpinner.binding;
                            spinnerBinding.errorLabel.setText(placeholder);
                            spinnerBinding.errorLabel.setVisibility(0);
                            allFilled = 0;
                            break;
                        }
                        break;
                }
                if (allFilled != 0) {
                    this$0.saveFormData();
                    ReportStatus.Companion companion = ReportStatus.Companion;
                    ReportDetails reportVideo = this$0.getViewModel().getReportDetails();
                    companion.getClass();
                    // Reports needing completion save the form into the view model and go to the
                    // agreement screen; any other status is sent right away.
                    if (ReportStatus.Companion.fromCode(reportVideo != null ? reportVideo.getStatusCode() : null) == ReportStatus.NEED_TO_COMPLETE_REPORT_STATUS) {
                        // isDriverKnown is true only when the right option is checked.
                        this$0.getViewModel().isDriverKnown = this_apply.reportEditFragmentKnowDriverRadio.getCheckedButtonPosition() == SLCustomRadio2Options.Position.RIGHT;
                        boolean z = true;
                        ReportEditViewModel viewModel = this$0.getViewModel();
                        if (this_apply.reportEditFragmentIncidentPlaceRadio.getCheckedButtonPosition() != SLCustomRadio2Options.Position.LEFT) {
                            z = false;
                        }
                        viewModel.isInterstate = z;
                        this$0.getViewModel().setTagIds(this$0.getSelectedTagIds());
                        Editable detailsText = this_apply.reportEditFragmentKmEdittext.getCustomEditText().getText();
                        this$0.getViewModel().setKm(detailsText != null ? detailsText.toString() : null);
                        Editable addressText = this_apply.reportEditFragmentRoadEdittext.getCustomEditText().getText();
                        this$0.getViewModel().setRoad(addressText != null ? addressText.toString() : null);
                        Editable notesText = this_apply.reportEditFragmentHouseNumEdittext.getCustomEditText().getText();
                        this$0.getViewModel().setHouseNum(notesText != null ? notesText.toString() : null);
                        ActionOnlyNavDirections navigationAction = new ActionOnlyNavDirections(R.id.action_reportEditFragment_to_reportVolunteerAgreementFragment);
                        NavHostFragment.findNavController(this$0).navigate(R.id.action_reportEditFragment_to_reportVolunteerAgreementFragment, navigationAction.getArguments());
                        this$0.getReportEditBinding().reportEditFragmentSendButton.stopLoading();
                        return;
                    }
                    LifecycleOwner viewLifecycleOwner = this$0.getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                    // The coroutine runs in the view lifecycle scope, so it is cancelled when the
                    // fragment view is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ReportSendCoroutine(this$0, this_apply).send(continuation));
                    return;
                }
                // The popup is shown only when at least one required input was missing.
                new GeneralPopupDialog(this$0.getString(R.string.report_edit_must_fill_all_info), null, null, null, null, null, null).show(this$0.getChildFragmentManager(), "reportEditFragmentSendButton");
                this$0.getReportEditBinding().reportEditFragmentSendButton.stopLoading();
                return;
            }
            case 7: {
                ReportsAdapter this$0 = (ReportsAdapter) firstArg;
                ReportFollowUpEntity data = (ReportFollowUpEntity) secondArg;
                int i17 = ReportsAdapter.ReportViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                Context context2 = this$0.activity;
                Intent intent3 = new Intent(context2, ChatWithOperatorActivity.class);
                Integer reportId = data.getReportId();
                // -1 is sent when the report has no id.
                intent3.putExtra("CHAT_REPORT_ID_KEY", reportId != null ? reportId.intValue() : -1);
                intent3.putExtra("BaseMenuShowAnimation", true);
                context2.startActivity(intent3);
                return;
            }
            case 8: {
                ReportFilterFragment this$0 = (ReportFilterFragment) firstArg;
                ReportFilterFragmentBaseBinding this_apply = (ReportFilterFragmentBaseBinding) secondArg;
                int i18 = ReportFilterFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                ReportFilterViewModel viewModel = this$0.getViewModel();
                // Resets every filter field in the view model, then clears the matching inputs so
                // the screen and model agree.
                viewModel.selectedCity = null;
                viewModel.roadName = null;
                viewModel.decisionCodes = null;
                viewModel.startDate = null;
                viewModel.endDate = null;
                viewModel.filter = null;
                this_apply.roadTextBox.getCustomEditText().setText(null);
                this$0.getViewModel().roadName = null;
                this_apply.citySpinner.onItemSelected(null);
                this$0.getViewModel().selectedCity = null;
                SLCustomDatePicker startPicker = this_apply.startPicker;
                startPicker.pickerCalendar = null;
                startPicker.minDate = null;
                startPicker.maxDate = null;
                startPicker.selectedCalendar = null;
                startPicker.updateDisplay();
                SLCustomDatePicker endPicker = this_apply.endPicker;
                endPicker.pickerCalendar = null;
                endPicker.minDate = null;
                endPicker.maxDate = null;
                endPicker.selectedCalendar = null;
                endPicker.updateDisplay();
                // Pickers are fully emptied first, so the default range is applied to a blank
                // state.
                this$0.setDefaultDateRange();
                List<TagItem> categories = this$0.getViewModel().categories;
                if (categories != null) {
                    // A new adapter is built from the categories, which drops any tag selection;
                    // nothing is rebuilt when categories are null.
                    ReportTagAdapter reportTagAdapter = new ReportTagAdapter(categories, null, false);
                    this_apply.tagsRecycler.setAdapter(reportTagAdapter);
                    return;
                }
                return;
            }
            case 9: {
                ReportToReadData this_apply = (ReportToReadData) firstArg;
                ReportViewOnlyFragment this$0 = (ReportViewOnlyFragment) secondArg;
                int i19 = ReportViewOnlyFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String reportVideo2 = this_apply.getReportVideo();
                boolean z = true;
                // A null or blank video address shows an error dialog instead of opening the
                // player.
                if (reportVideo2 != null && !StringUtils.isBlank(reportVideo2)) {
                    z = false;
                }
                if (z) {
                    new ErrorPopupDialog().show(this$0.getParentFragmentManager(), "reportVideo error");
                    return;
                }
                Intent intent4 = new Intent(this$0.requireContext(), ValtaTroActivity.class);
                intent4.putExtra("streamUrl", this_apply.getReportVideo());
                // Opens the same completion screen in view-only mode.
                intent4.putExtra("IS_VIEW_ONLY_MODE", true);
                this$0.startActivity(intent4);
                return;
            }
            // Every actionType not listed above ends up here.
            default: {
                LayoutViewRefs this_apply = (LayoutViewRefs) firstArg;
                OnBoardingActivity this$0 = (OnBoardingActivity) secondArg;
                int i20 = OnBoardingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ViewPager2 viewPager2 = (ViewPager2) this_apply.previewView;
                List<OnBoardingChildrenData> childrenData = ((ChildrenViewModel) this$0.childrenViewModel.getValue()).childrenData;
                if (childrenData != null) {
                    // Setting the position to the list size moves the pager past the last child
                    // page.
                    viewPager2.setCurrentItem(childrenData.size());
                    return;
                } else {
                    // A null childrenData is treated as uninitialized and throws.
                    Intrinsics.throwUninitializedPropertyAccessException("childrenData");
                    throw null;
                }
            }
        }
    }
}

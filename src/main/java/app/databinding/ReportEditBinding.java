package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pridalor.R;

/**
 * Binding of the report edit form (report_edit_fragment_layout).
 */
public abstract class ReportEditBinding extends ViewDataBinding {
  /**
   * Car color, car model and license are all ReportInfoItem. The constructor tells them apart only
   * by position.
   */
  @NonNull
  public final com.pridalor.ui.customComponents.compnents.dashboard.reports.ReportInfoItem reportEditFragmentCarColor;

  @NonNull
  public final com.pridalor.ui.customComponents.compnents.dashboard.reports.ReportInfoItem reportEditFragmentCarModel;

  /**
   * The city container and the inner-city container share the ConstraintLayout type. Keep their
   * constructor positions, 3 and 11, in step with the subclass.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout reportEditFragmentCityContainer;

  /**
   * City and street both use SLSearchSpinner. A swap in the constructor call would still compile.
   */
  @NonNull
  public final com.pridalor.ui.customComponents.slCustomSpinner.SLSearchSpinner reportEditFragmentCitySpinner;

  /**
   * The disqualify and send buttons are both SLCustomButton, at positions 5 and 18 of the 25
   * views.
   */
  @NonNull
  public final com.pridalor.ui.customComponents.compnents.general.SLCustomButton reportEditFragmentDisqualifyButton;

  /**
   * House number, incident description, km and road are all SLCustomEditTextBox, at positions 6,
   * 7, 12 and 17.
   */
  @NonNull
  public final com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox reportEditFragmentHouseNumEdittext;

  @NonNull
  public final com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox reportEditFragmentIncidentDescription;

  @NonNull
  public final android.widget.ImageView reportEditFragmentIncidentLocationImage;

  @NonNull
  public final android.widget.TextView reportEditFragmentIncidentLocationLink;

  /**
   * The incident place radio and the know-driver radio share SLCustomRadio2Options, at positions
   * 10 and 13.
   */
  @NonNull
  public final com.pridalor.ui.customComponents.compnents.general.SLCustomRadio2Options reportEditFragmentIncidentPlaceRadio;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout reportEditFragmentInnerCityContainer;

  @NonNull
  public final com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox reportEditFragmentKmEdittext;

  @NonNull
  public final com.pridalor.ui.customComponents.compnents.general.SLCustomRadio2Options reportEditFragmentKnowDriverRadio;

  @NonNull
  public final com.pridalor.ui.customComponents.compnents.dashboard.reports.ReportInfoItem reportEditFragmentLicense;

  @NonNull
  public final com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView reportEditFragmentLoading;

  @NonNull
  public final com.pridalor.ui.customComponents.slCustomSpinner.SLCustomSpinner reportEditFragmentOffencesSpinner;

  @NonNull
  public final com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox reportEditFragmentRoadEdittext;

  @NonNull
  public final com.pridalor.ui.customComponents.compnents.general.SLCustomButton reportEditFragmentSendButton;

  @NonNull
  public final com.pridalor.ui.customComponents.slCustomSpinner.SLSearchSpinner reportEditFragmentStreetSpinner;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView reportEditFragmentTagsRecyclerview;

  @NonNull
  public final android.widget.TextView reportEditFragmentTagsTitle;

  @NonNull
  public final com.pridalor.ui.customComponents.compnents.general.InnerActivityTopToolbar reportEditFragmentToolbar;

  @NonNull
  public final android.widget.TextView reportEditFragmentVideoError;

  @NonNull
  public final android.widget.ImageView reportEditFragmentVideoImage;

  /**
   * This label falls outside the reportEditFragment prefix and comes last, at position 25. A
   * subclass passing views by position must keep it after the video image.
   */
  @NonNull
  public final android.widget.TextView missingSelectionLabel;

  /**
   * Parameters follow the field order above, alphabetical by name except the last one. The 25
   * views after the root must be passed in exactly this order.
   */
  protected ReportEditBinding(Object _bindingComponent, View _root,
      com.pridalor.ui.customComponents.compnents.dashboard.reports.ReportInfoItem reportEditFragmentCarColor,
      com.pridalor.ui.customComponents.compnents.dashboard.reports.ReportInfoItem reportEditFragmentCarModel,
      androidx.constraintlayout.widget.ConstraintLayout reportEditFragmentCityContainer,
      com.pridalor.ui.customComponents.slCustomSpinner.SLSearchSpinner reportEditFragmentCitySpinner,
      com.pridalor.ui.customComponents.compnents.general.SLCustomButton reportEditFragmentDisqualifyButton,
      com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox reportEditFragmentHouseNumEdittext,
      com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox reportEditFragmentIncidentDescription,
      android.widget.ImageView reportEditFragmentIncidentLocationImage,
      android.widget.TextView reportEditFragmentIncidentLocationLink,
      com.pridalor.ui.customComponents.compnents.general.SLCustomRadio2Options reportEditFragmentIncidentPlaceRadio,
      androidx.constraintlayout.widget.ConstraintLayout reportEditFragmentInnerCityContainer,
      com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox reportEditFragmentKmEdittext,
      com.pridalor.ui.customComponents.compnents.general.SLCustomRadio2Options reportEditFragmentKnowDriverRadio,
      com.pridalor.ui.customComponents.compnents.dashboard.reports.ReportInfoItem reportEditFragmentLicense,
      com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView reportEditFragmentLoading,
      com.pridalor.ui.customComponents.slCustomSpinner.SLCustomSpinner reportEditFragmentOffencesSpinner,
      com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox reportEditFragmentRoadEdittext,
      com.pridalor.ui.customComponents.compnents.general.SLCustomButton reportEditFragmentSendButton,
      com.pridalor.ui.customComponents.slCustomSpinner.SLSearchSpinner reportEditFragmentStreetSpinner,
      androidx.recyclerview.widget.RecyclerView reportEditFragmentTagsRecyclerview,
      android.widget.TextView reportEditFragmentTagsTitle,
      com.pridalor.ui.customComponents.compnents.general.InnerActivityTopToolbar reportEditFragmentToolbar,
      android.widget.TextView reportEditFragmentVideoError,
      android.widget.ImageView reportEditFragmentVideoImage,
      android.widget.TextView missingSelectionLabel) {
    // The 0 means no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.reportEditFragmentCarColor = reportEditFragmentCarColor;
    this.reportEditFragmentCarModel = reportEditFragmentCarModel;
    this.reportEditFragmentCityContainer = reportEditFragmentCityContainer;
    this.reportEditFragmentCitySpinner = reportEditFragmentCitySpinner;
    this.reportEditFragmentDisqualifyButton = reportEditFragmentDisqualifyButton;
    this.reportEditFragmentHouseNumEdittext = reportEditFragmentHouseNumEdittext;
    this.reportEditFragmentIncidentDescription = reportEditFragmentIncidentDescription;
    this.reportEditFragmentIncidentLocationImage = reportEditFragmentIncidentLocationImage;
    this.reportEditFragmentIncidentLocationLink = reportEditFragmentIncidentLocationLink;
    this.reportEditFragmentIncidentPlaceRadio = reportEditFragmentIncidentPlaceRadio;
    this.reportEditFragmentInnerCityContainer = reportEditFragmentInnerCityContainer;
    this.reportEditFragmentKmEdittext = reportEditFragmentKmEdittext;
    this.reportEditFragmentKnowDriverRadio = reportEditFragmentKnowDriverRadio;
    this.reportEditFragmentLicense = reportEditFragmentLicense;
    this.reportEditFragmentLoading = reportEditFragmentLoading;
    this.reportEditFragmentOffencesSpinner = reportEditFragmentOffencesSpinner;
    this.reportEditFragmentRoadEdittext = reportEditFragmentRoadEdittext;
    this.reportEditFragmentSendButton = reportEditFragmentSendButton;
    this.reportEditFragmentStreetSpinner = reportEditFragmentStreetSpinner;
    this.reportEditFragmentTagsRecyclerview = reportEditFragmentTagsRecyclerview;
    this.reportEditFragmentTagsTitle = reportEditFragmentTagsTitle;
    this.reportEditFragmentToolbar = reportEditFragmentToolbar;
    this.reportEditFragmentVideoError = reportEditFragmentVideoError;
    this.reportEditFragmentVideoImage = reportEditFragmentVideoImage;
    this.missingSelectionLabel = missingSelectionLabel;
  }

  @NonNull
  public static ReportEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's layout_ attributes wait until it is placed in a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.report_edit_fragment_layout, null, false, null);
  }
}

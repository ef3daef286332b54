package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalor.R;
import com.pridalor.ui.customComponents.compnents.dashboard.reports.ReportInfoItem;
import com.pridalor.ui.customComponents.compnents.general.InnerActivityTopToolbar;
import com.pridalor.ui.customComponents.compnents.general.SLCustomButton;
import com.pridalor.ui.customComponents.compnents.general.SLCustomRadio2Options;
import com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView;

/**
 * Plain holder for the views of report_view_only_fragment_layout. It is not a data binding.
 */
public final class ReportViewOnlyFragmentBinding {
  /**
   * Kept private and exposed through getRoot, unlike the other holders, which expose root as a
   * public field.
   */
  @NonNull private final View rootView;
  @NonNull public final SLLoadingAnimationView reportViewOnlyFragmentLoading;
  @NonNull public final InnerActivityTopToolbar reportViewOnlyToolbar;
  @NonNull public final NestedScrollView reportViewOnlyScrollView;
  /**
   * Typed as plain View, so any view class fits. Callers needing a button API must cast.
   */
  @NonNull public final View reportViewOnlyScrollUpButton;
  @NonNull public final ImageView reportViewOnlyImage;
  /**
   * The answer container and the location link container are ViewGroups. Only group-level calls
   * are available without a cast.
   */
  @NonNull public final ViewGroup reportViewOnlyOperatorAnswerContainer;
  @NonNull public final TextView reportViewOnlyOperatorAnswerTitle;
  @NonNull public final ImageView reportViewOnlyDecisionIcon;
  @NonNull public final TextView reportViewOnlyDecisionText;
  @NonNull public final TextView reportViewOnlyDecisionFactorText;
  @NonNull public final TextView reportViewOnlyOperatorAnswerBoxTitle;
  @NonNull public final TextView reportViewOnlyOperatorAnswerDate;
  @NonNull public final TextView reportViewOnlyOperatorAnswerBox;
  @NonNull public final SLCustomButton reportViewOnlyOperatorAnswerButton;
  /**
   * Eight fields share ReportInfoItem. Each must keep its own id in the constructor, since type
   * alone does not tell them apart.
   */
  @NonNull public final ReportInfoItem reportViewOnlyLicense;
  @NonNull public final ReportInfoItem reportViewOnlyCarModel;
  @NonNull public final ReportInfoItem reportViewOnlyCarColor;
  @NonNull public final ReportInfoItem reportViewOnlyOffenceType;
  @NonNull public final ReportInfoItem reportViewOnlyDescription;
  @NonNull public final SLCustomRadio2Options reportViewOnlyRadioOptions;
  @NonNull public final ReportInfoItem reportViewOnlyCityOrRoad;
  @NonNull public final ReportInfoItem reportViewOnlyStreetOrKm;
  @NonNull public final ReportInfoItem reportViewOnlyHouseNum;
  @NonNull public final ViewGroup reportViewOnlyLocationLinkContainer;
  @NonNull public final View reportViewOnlyLocationLinkIcon;
  @NonNull public final TextView reportViewOnlyLocationLinkText;
  @NonNull public final RecyclerView reportViewOnlyTagsRecycler;

  /**
   * Every field is filled by one findViewById pass from root. A field holds null if its id is
   * absent from the view tree under root.
   */
  private ReportViewOnlyFragmentBinding(@NonNull View root) {
    this.rootView = root;
    reportViewOnlyFragmentLoading = root.findViewById(R.id.report_view_only_fragment_loading);
    reportViewOnlyToolbar = root.findViewById(R.id.report_view_only_toolbar);
    reportViewOnlyScrollView = root.findViewById(R.id.report_view_only_scroll_view);
    reportViewOnlyScrollUpButton = root.findViewById(R.id.report_view_only_scroll_up_button);
    reportViewOnlyImage = root.findViewById(R.id.report_view_only_image);
    reportViewOnlyOperatorAnswerContainer = root.findViewById(R.id.report_view_only_operator_answer_container);
    reportViewOnlyOperatorAnswerTitle = root.findViewById(R.id.report_view_only_operator_answer_title);
    reportViewOnlyDecisionIcon = root.findViewById(R.id.report_view_only_decision_icon);
    reportViewOnlyDecisionText = root.findViewById(R.id.report_view_only_decision_text);
    reportViewOnlyDecisionFactorText = root.findViewById(R.id.report_view_only_decision_factor_text);
    reportViewOnlyOperatorAnswerBoxTitle = root.findViewById(R.id.report_view_only_operator_answer_box_title);
    reportViewOnlyOperatorAnswerDate = root.findViewById(R.id.report_view_only_operator_answer_date);
    reportViewOnlyOperatorAnswerBox = root.findViewById(R.id.report_view_only_operator_answer_box);
    reportViewOnlyOperatorAnswerButton = root.findViewById(R.id.report_view_only_operator_answer_button);
    reportViewOnlyLicense = root.findViewById(R.id.report_view_only_license);
    reportViewOnlyCarModel = root.findViewById(R.id.report_view_only_car_model);
    reportViewOnlyCarColor = root.findViewById(R.id.report_view_only_car_color);
    reportViewOnlyOffenceType = root.findViewById(R.id.report_view_only_offence_type);
    reportViewOnlyDescription = root.findViewById(R.id.report_view_only_description);
    reportViewOnlyRadioOptions = root.findViewById(R.id.report_view_only_radio_options);
    reportViewOnlyCityOrRoad = root.findViewById(R.id.report_view_only_city_or_road);
    reportViewOnlyStreetOrKm = root.findViewById(R.id.report_view_only_street_or_km);
    reportViewOnlyHouseNum = root.findViewById(R.id.report_view_only_house_num);
    reportViewOnlyLocationLinkContainer = root.findViewById(R.id.report_view_only_location_link_container);
    reportViewOnlyLocationLinkIcon = root.findViewById(R.id.report_view_only_location_link_icon);
    reportViewOnlyLocationLinkText = root.findViewById(R.id.report_view_only_location_link_text);
    reportViewOnlyTagsRecycler = root.findViewById(R.id.report_view_only_tags_recycler);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportViewOnlyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout_ attributes unapplied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportViewOnlyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent true, inflate returns the parent. bind then searches every
    // id from the parent.
    return bind(inflater.inflate(R.layout.report_view_only_fragment_layout, parent, attachToParent));
  }

  /**
   * Does no inflation. The given view must already contain the layout's ids, and it becomes the
   * returned root.
   */
  @NonNull
  public static ReportViewOnlyFragmentBinding bind(@NonNull View root) {
    return new ReportViewOnlyFragmentBinding(root);
  }
}

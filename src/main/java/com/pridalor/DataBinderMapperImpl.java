/*
 * Picks and builds the ViewDataBinding class for an inflated layout, using two tables that must
 * agree with each other. The layoutCodes table turns a layout resource id into a small positive
 * index. getDataBinder switches on that index, checks that the root view's tag is the expected
 * "layout/<name>_0" string, and constructs the matching binding. InnerLayoutIdLookup maps those
 * same tag strings back to resource ids for getLayoutId. convertBrIdToString answers from a
 * one-entry table, and collectDependencies returns one further mapper from the data binding
 * library. The tables are static, so every instance shares them, and nothing in this class changes
 * them once they are filled during class initialization.
 */
package com.pridalor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.HomeReportItemBinding;
import app.databinding.ReportVolentierAgreementFragmentLayoutBinding;
import app.databinding.TermsOfServiceActivityLayoutBinding;
import app.databinding.CustomChatMessageBinding;
import app.databinding.InnerActivityTopToolbarBindingImpl;
import app.databinding.ReportBaseBinding;
import app.databinding.TopToolbarBinding;
import app.databinding.FrameBinding;
import app.databinding.CustomCheckbox2Binding;
import app.databinding.CustomDatePickerBinding;
import app.databinding.FragmentContainerBinding;
import app.databinding.UpdateReadMoreBinding;
import app.databinding.LoadingLayoutBinding;
import app.databinding.MessageFragmentRecyclerItemBinding;
import app.databinding.ReportsFragmentBinding;
import app.databinding.UpdateViewBinding;
import app.databinding.BaseMenuFragmentBinding;
import app.databinding.BottomMenuFragmentBinding;
import app.databinding.MessagesFragmentBinding;
import app.databinding.CustomEditTextBoxBinding;
import app.databinding.ChatWithOperatorFragmentBinding;
import app.databinding.SingleRootBinding;
import app.databinding.CustomReportsTrackBinding;
import app.databinding.SLCustomRoundButtonBinding;
import app.databinding.ReportRecyclerFragmentBinding;
import app.databinding.SLCustomSearchBarBinding;
import app.databinding.CustomSpinnerItemBinding;
import app.databinding.ReportCarInfoItemBinding;
import app.databinding.SingleFragmentContainerBinding;
import app.databinding.DashboardActivityBinding;
import app.databinding.SLCustomSpinnerRecyclerBinding;
import app.databinding.ValtaTroActivityBinding;
import app.databinding.SettingsFragmentBinding;
import app.databinding.SettingsContactBinding;
import app.databinding.SettingsMainBinding;
import app.databinding.LogViewBindingImpl;
import app.databinding.ReportSpinnerBinding;
import app.databinding.DashboardMenuItemsBinding;
import app.databinding.StreamerMenuBinding;
import app.databinding.SingleTextBinding;
import app.databinding.ReportEditFragmentBinding;
import app.databinding.ReportFilterFragmentBindingImpl;
import app.databinding.RootConstraintBindingImpl;
import app.databinding.StatusFragmentBindingImpl;
import app.databinding.LogBindingImpl;
import app.databinding.MenuItemBinding;
import app.databinding.StatusMonthsBindingImpl;
import app.databinding.GeneralPopupBindingImpl;
import app.databinding.ReportRecyclerItemBindingImpl;
import app.databinding.StatusItemBindingImpl;
import app.databinding.HomeFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method overrides DataBinderMapper, and instances hold no fields of their own, so
 * all instances behave the same and read the same static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices run from 1 to 51 with no gaps, and 0 is not used. That matters because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any value not greater
   * than 0 as an unknown layout.
   */
  private static final int LAYOUT_BASEBOTTOMMENUACTIVITYLAYOUT = 1;
  private static final int LAYOUT_BASEFRAGMENTCONTAINERACTIVITY = 2;
  private static final int LAYOUT_BASEMENUACTIVITYLAYOUT = 3;
  private static final int LAYOUT_CHATWITHOPERATORFRAGMENT = 4;
  private static final int LAYOUT_CUSTOMREPORTSTRACKLAYOUT = 5;
  private static final int LAYOUT_CUSTOMSPINNERITEM = 6;
  private static final int LAYOUT_DASHBOARDACTIVITY = 7;
  private static final int LAYOUT_DASHBOARDMENU = 8;
  private static final int LAYOUT_DASHBOARDMENUITEM = 9;
  private static final int LAYOUT_DRIVINGMODEFRAGMENT = 10;
  private static final int LAYOUT_GENERALPOPUPDIALOG = 11;
  private static final int LAYOUT_HOMEFRAGMENT = 12;
  private static final int LAYOUT_HOMEREPORTITEM = 13;
  private static final int LAYOUT_INNERACTIVITYTOPTOOLBAR = 14;
  private static final int LAYOUT_LOADINGANIMATION = 15;
  private static final int LAYOUT_MESSAGESFRAGMENT = 16;
  private static final int LAYOUT_MESSAGESFRAGMENTRECYCLERITEM = 17;
  private static final int LAYOUT_REPORTCARINFOITEM = 18;
  private static final int LAYOUT_REPORTCOMPLETIONACTIVITY = 19;
  private static final int LAYOUT_REPORTEDITFRAGMENTLAYOUT = 20;
  private static final int LAYOUT_REPORTEDITTAGITEMLAYOUT = 21;
  private static final int LAYOUT_REPORTFILTERFRAGMENTLAYOUT = 22;
  private static final int LAYOUT_REPORTRECYCLERVIEWITEMLAYOUT = 23;
  private static final int LAYOUT_REPORTVOLENTIERAGREEMENTFRAGMENTLAYOUT = 24;
  private static final int LAYOUT_REPORTSBASEFRAGMENTLAYOUT = 25;
  private static final int LAYOUT_REPORTSEDITACTIVITY = 26;
  private static final int LAYOUT_REPORTSFRAGMENTLAYOUT = 27;
  private static final int LAYOUT_REPORTSOPERATIONALFRAGMENTLAYOUT = 28;
  private static final int LAYOUT_REPORTSRECYCLERFRAGMENTLAYOUT = 29;
  private static final int LAYOUT_REPORTSVIEWONLYACTIVITY = 30;
  private static final int LAYOUT_SETTINGNAVFRAGMENTLAYOUT = 31;
  private static final int LAYOUT_SETTINGSCONTACTUSFRAGMENTLAYOUT = 32;
  private static final int LAYOUT_SETTINGSMAINFRAGMENTLAYOUT = 33;
  private static final int LAYOUT_SHAKELOGITEM = 34;
  private static final int LAYOUT_SHAKELOGSLAYOUT = 35;
  private static final int LAYOUT_SLCUSTOMCHATMESSAGELAYOUT = 36;
  private static final int LAYOUT_SLCUSTOMCHECKBOX2OPTIONS = 37;
  private static final int LAYOUT_SLCUSTOMDATEPICKER = 38;
  private static final int LAYOUT_SLCUSTOMEDITTEXTBOXLAYOUT = 39;
  private static final int LAYOUT_SLCUSTOMROUNDBUTTON = 40;
  private static final int LAYOUT_SLCUSTOMSEARCHBARLAYOUT = 41;
  private static final int LAYOUT_SLCUSTOMSPINNERDIALOGFRAGMENTLAYOUT = 42;
  private static final int LAYOUT_SLCUSTUMSPINNERLAYOUT = 43;
  private static final int LAYOUT_SLSTREAMERMENUBUTTON = 44;
  private static final int LAYOUT_STATUSFRAGMENT = 45;
  private static final int LAYOUT_STATUSMONTHSREPORTSAMOUNTLAYOUT = 46;
  private static final int LAYOUT_STATUSRECYCLERITEMLAYOUT = 47;
  private static final int LAYOUT_TERMSOFSERVICEACTIVITYLAYOUT = 48;
  private static final int LAYOUT_TOPTOOLBAR = 49;
  private static final int LAYOUT_UPDATEREADMOREACTIVITY = 50;
  /**
   * LAYOUT_UPDATEVIEW is the largest index. The 51 passed as capacity to layoutCodes and to
   * InnerLayoutIdLookup.sKeys equals this count, but both are only initial sizes and do not cap
   * the number of entries.
   */
  private static final int LAYOUT_UPDATEVIEW = 51;

  // Maps layout resource ids to the internal indices handled in getDataBinder.
  public static final SparseIntArray layoutCodes = new SparseIntArray(51);

  static {
    // Each layout resource id maps to its LAYOUT_* constant, and the switch in getDataBinder
    // branches on that value. Adding a layout means a new constant, a new put
    // here and a new case, all with that constant. A value put here without a matching case
    // makes getDataBinder return null for that layout even though its id is known.
    layoutCodes.put(R.layout.base_bottom_menu_activity_layout, LAYOUT_BASEBOTTOMMENUACTIVITYLAYOUT);
    // The order of these puts does not affect lookups. SparseIntArray keeps its keys sorted and
    // finds them by binary search, so each get takes about log2(51), roughly 6 comparisons.
    layoutCodes.put(R.layout.base_fragment_container_activity, LAYOUT_BASEFRAGMENTCONTAINERACTIVITY);
    layoutCodes.put(R.layout.base_menu_activity_layout, LAYOUT_BASEMENUACTIVITYLAYOUT);
    layoutCodes.put(R.layout.chat_with_operator_fragment, LAYOUT_CHATWITHOPERATORFRAGMENT);
    layoutCodes.put(R.layout.custom_reports_track_layout, LAYOUT_CUSTOMREPORTSTRACKLAYOUT);
    layoutCodes.put(R.layout.custom_spinner_item, LAYOUT_CUSTOMSPINNERITEM);
    layoutCodes.put(R.layout.dashboard_activity, LAYOUT_DASHBOARDACTIVITY);
    layoutCodes.put(R.layout.dashboard_menu, LAYOUT_DASHBOARDMENU);
    layoutCodes.put(R.layout.dashboard_menu_item, LAYOUT_DASHBOARDMENUITEM);
    layoutCodes.put(R.layout.driving_mode_fragment, LAYOUT_DRIVINGMODEFRAGMENT);
    layoutCodes.put(R.layout.general_popup_dialog, LAYOUT_GENERALPOPUPDIALOG);
    layoutCodes.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    layoutCodes.put(R.layout.home_report_item, LAYOUT_HOMEREPORTITEM);
    layoutCodes.put(R.layout.inner_activity_top_toolbar, LAYOUT_INNERACTIVITYTOPTOOLBAR);
    layoutCodes.put(R.layout.loading_animation, LAYOUT_LOADINGANIMATION);
    layoutCodes.put(R.layout.messages_fragment, LAYOUT_MESSAGESFRAGMENT);
    layoutCodes.put(R.layout.messages_fragment_recycler_item, LAYOUT_MESSAGESFRAGMENTRECYCLERITEM);
    layoutCodes.put(R.layout.report_car_info_item, LAYOUT_REPORTCARINFOITEM);
    layoutCodes.put(R.layout.report_completion_activity, LAYOUT_REPORTCOMPLETIONACTIVITY);
    layoutCodes.put(R.layout.report_edit_fragment_layout, LAYOUT_REPORTEDITFRAGMENTLAYOUT);
    layoutCodes.put(R.layout.report_edit_tag_item_layout, LAYOUT_REPORTEDITTAGITEMLAYOUT);
    layoutCodes.put(R.layout.report_filter_fragment_layout, LAYOUT_REPORTFILTERFRAGMENTLAYOUT);
    layoutCodes.put(R.layout.report_recycler_view_item_layout, LAYOUT_REPORTRECYCLERVIEWITEMLAYOUT);
    layoutCodes.put(R.layout.report_volentier_agreement_fragment_layout, LAYOUT_REPORTVOLENTIERAGREEMENTFRAGMENTLAYOUT);
    layoutCodes.put(R.layout.reports_base_fragment_layout, LAYOUT_REPORTSBASEFRAGMENTLAYOUT);
    layoutCodes.put(R.layout.reports_edit_activity, LAYOUT_REPORTSEDITACTIVITY);
    layoutCodes.put(R.layout.reports_fragment_layout, LAYOUT_REPORTSFRAGMENTLAYOUT);
    layoutCodes.put(R.layout.reports_operational_fragment_layout, LAYOUT_REPORTSOPERATIONALFRAGMENTLAYOUT);
    layoutCodes.put(R.layout.reports_recycler_fragment_layout, LAYOUT_REPORTSRECYCLERFRAGMENTLAYOUT);
    layoutCodes.put(R.layout.reports_view_only_activity, LAYOUT_REPORTSVIEWONLYACTIVITY);
    layoutCodes.put(R.layout.setting_nav_fragment_layout, LAYOUT_SETTINGNAVFRAGMENTLAYOUT);
    layoutCodes.put(R.layout.settings_contact_us_fragment_layout, LAYOUT_SETTINGSCONTACTUSFRAGMENTLAYOUT);
    layoutCodes.put(R.layout.settings_main_fragment_layout, LAYOUT_SETTINGSMAINFRAGMENTLAYOUT);
    layoutCodes.put(R.layout.shake_log_item, LAYOUT_SHAKELOGITEM);
    layoutCodes.put(R.layout.shake_logs_layout, LAYOUT_SHAKELOGSLAYOUT);
    layoutCodes.put(R.layout.sl_custom_chat_message_layout, LAYOUT_SLCUSTOMCHATMESSAGELAYOUT);
    layoutCodes.put(R.layout.sl_custom_checkbox_2_options, LAYOUT_SLCUSTOMCHECKBOX2OPTIONS);
    layoutCodes.put(R.layout.sl_custom_date_picker, LAYOUT_SLCUSTOMDATEPICKER);
    layoutCodes.put(R.layout.sl_custom_edit_text_box_layout, LAYOUT_SLCUSTOMEDITTEXTBOXLAYOUT);
    layoutCodes.put(R.layout.sl_custom_round_button, LAYOUT_SLCUSTOMROUNDBUTTON);
    layoutCodes.put(R.layout.sl_custom_search_bar_layout, LAYOUT_SLCUSTOMSEARCHBARLAYOUT);
    layoutCodes.put(R.layout.sl_custom_spinner_dialog_fragment_layout, LAYOUT_SLCUSTOMSPINNERDIALOGFRAGMENTLAYOUT);
    layoutCodes.put(R.layout.sl_custum_spinner_layout, LAYOUT_SLCUSTUMSPINNERLAYOUT);
    layoutCodes.put(R.layout.sl_streamer_menu_button, LAYOUT_SLSTREAMERMENUBUTTON);
    layoutCodes.put(R.layout.status_fragment, LAYOUT_STATUSFRAGMENT);
    layoutCodes.put(R.layout.status_months_reports_amount_layout, LAYOUT_STATUSMONTHSREPORTSAMOUNTLAYOUT);
    layoutCodes.put(R.layout.status_recycler_item_layout, LAYOUT_STATUSRECYCLERITEMLAYOUT);
    layoutCodes.put(R.layout.terms_of_service_activity_layout, LAYOUT_TERMSOFSERVICEACTIVITYLAYOUT);
    layoutCodes.put(R.layout.top_toolbar, LAYOUT_TOPTOOLBAR);
    layoutCodes.put(R.layout.update_read_more_activity, LAYOUT_UPDATEREADMOREACTIVITY);
    // If a resource id were put twice, only the later value would remain, because
    // SparseIntArray.put replaces an existing key's value. Each layout appears once here.
    layoutCodes.put(R.layout.update_view, LAYOUT_UPDATEVIEW);
  }

  /**
   * Returns a fresh list on each call, holding one new mapper instance. The capacity of 1 matches
   * that single entry, and changes a caller makes to the list reach no other caller.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The library's mapper has the same simple name as this class, so the fully qualified name is
    // needed here to refer to it instead of to DataBinderMapperImpl itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Works in three steps: map layoutId to an index, require a tag on the view, then compare the
   * tag with the one expected for that layout. For a known layout it either returns a new binding
   * or throws. It returns null only when layoutId is not in layoutCodes. Once the layout is known,
   * view must be non-null, since getTag is called on it.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For an id never put into layoutCodes, SparseIntArray.get returns 0, so the check below skips
    // the switch. For example, R.layout.home_fragment yields 12 and reaches the
    // LAYOUT_HOMEFRAGMENT case.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // The test is strictly greater than 0, so a negative value would also count as unknown. All
    // values put into layoutCodes lie from 1 to 51.
    if(localizedLayoutId > 0) {
      // The tag is read once here because every case compares it.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws RuntimeException, which is a different type from the
        // IllegalArgumentException thrown for a tag that is present but wrong. Callers can tell
        // the two failures apart by the exception type.
        throw new RuntimeException("view must have a tag");
      }
      // Each case builds exactly one binding type. Class names do not always echo the layout name.
      // For example, driving_mode_fragment builds RootConstraintBindingImpl, while shake_logs_layout builds
      // LogBindingImpl, and sl_custum_spinner_layout builds ReportSpinnerBinding. Go by this table, not by
      // the names, when tracing which class a layout uses.
      switch(localizedLayoutId) {
        // equals is called on the string literal rather than on tag, so a tag of any type is
        // compared without a cast. Anything other than the exact string, such as
        // "layout/base_bottom_menu_activity_layout_1", reaches the throw below. This layout builds
        // BottomMenuFragmentBinding.
        case  LAYOUT_BASEBOTTOMMENUACTIVITYLAYOUT: {
          if ("layout/base_bottom_menu_activity_layout_0".equals(tag)) {
            return new BottomMenuFragmentBinding(component, view);
          }
          // The message joins tag by string concatenation, which calls its toString, so a tag that
          // is not a String is reported as whatever that method returns.
          throw new IllegalArgumentException("The tag for base_bottom_menu_activity_layout is invalid. Received: " + tag);
        }
        // base_fragment_container_activity builds FrameBinding. base_menu_activity_layout, in the
        // next case, builds BaseMenuFragmentBinding.
        case  LAYOUT_BASEFRAGMENTCONTAINERACTIVITY: {
          if ("layout/base_fragment_container_activity_0".equals(tag)) {
            return new FrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_fragment_container_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEMENUACTIVITYLAYOUT: {
          if ("layout/base_menu_activity_layout_0".equals(tag)) {
            return new BaseMenuFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_menu_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATWITHOPERATORFRAGMENT: {
          if ("layout/chat_with_operator_fragment_0".equals(tag)) {
            return new ChatWithOperatorFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_with_operator_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMREPORTSTRACKLAYOUT: {
          if ("layout/custom_reports_track_layout_0".equals(tag)) {
            return new CustomReportsTrackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_reports_track_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSPINNERITEM: {
          if ("layout/custom_spinner_item_0".equals(tag)) {
            return new CustomSpinnerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_spinner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDACTIVITY: {
          if ("layout/dashboard_activity_0".equals(tag)) {
            return new DashboardActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_activity is invalid. Received: " + tag);
        }
        // dashboard_menu builds DashboardMenuItemsBinding, while dashboard_menu_item in the next
        // case builds MenuItemBinding. The class with "Items" in its name belongs to the menu
        // layout, not to the item layout.
        case  LAYOUT_DASHBOARDMENU: {
          if ("layout/dashboard_menu_0".equals(tag)) {
            return new DashboardMenuItemsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDMENUITEM: {
          if ("layout/dashboard_menu_item_0".equals(tag)) {
            return new MenuItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DRIVINGMODEFRAGMENT: {
          if ("layout/driving_mode_fragment_0".equals(tag)) {
            return new RootConstraintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for driving_mode_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERALPOPUPDIALOG: {
          if ("layout/general_popup_dialog_0".equals(tag)) {
            return new GeneralPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for general_popup_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEREPORTITEM: {
          if ("layout/home_report_item_0".equals(tag)) {
            return new HomeReportItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_report_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INNERACTIVITYTOPTOOLBAR: {
          if ("layout/inner_activity_top_toolbar_0".equals(tag)) {
            return new InnerActivityTopToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inner_activity_top_toolbar is invalid. Received: " + tag);
        }
        // loading_animation builds LoadingLayoutBinding, so searching for a class named after the
        // layout will not find it.
        case  LAYOUT_LOADINGANIMATION: {
          if ("layout/loading_animation_0".equals(tag)) {
            return new LoadingLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_animation is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGESFRAGMENT: {
          if ("layout/messages_fragment_0".equals(tag)) {
            return new MessagesFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for messages_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGESFRAGMENTRECYCLERITEM: {
          if ("layout/messages_fragment_recycler_item_0".equals(tag)) {
            return new MessageFragmentRecyclerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for messages_fragment_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTCARINFOITEM: {
          if ("layout/report_car_info_item_0".equals(tag)) {
            return new ReportCarInfoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for report_car_info_item is invalid. Received: " + tag);
        }
        // report_completion_activity builds ValtaTroActivityBinding.
        case  LAYOUT_REPORTCOMPLETIONACTIVITY: {
          if ("layout/report_completion_activity_0".equals(tag)) {
            return new ValtaTroActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for report_completion_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTEDITFRAGMENTLAYOUT: {
          if ("layout/report_edit_fragment_layout_0".equals(tag)) {
            return new ReportEditFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for report_edit_fragment_layout is invalid. Received: " + tag);
        }
        // report_edit_tag_item_layout builds SingleTextBinding.
        case  LAYOUT_REPORTEDITTAGITEMLAYOUT: {
          if ("layout/report_edit_tag_item_layout_0".equals(tag)) {
            return new SingleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for report_edit_tag_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTFILTERFRAGMENTLAYOUT: {
          if ("layout/report_filter_fragment_layout_0".equals(tag)) {
            return new ReportFilterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_filter_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTRECYCLERVIEWITEMLAYOUT: {
          if ("layout/report_recycler_view_item_layout_0".equals(tag)) {
            return new ReportRecyclerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_recycler_view_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTVOLENTIERAGREEMENTFRAGMENTLAYOUT: {
          if ("layout/report_volentier_agreement_fragment_layout_0".equals(tag)) {
            return new ReportVolentierAgreementFragmentLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for report_volentier_agreement_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTSBASEFRAGMENTLAYOUT: {
          if ("layout/reports_base_fragment_layout_0".equals(tag)) {
            return new ReportBaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for reports_base_fragment_layout is invalid. Received: " + tag);
        }
        // reports_edit_activity builds FragmentContainerBinding, and reports_view_only_activity
        // further down builds SingleFragmentContainerBinding. The two class names differ by one
        // word, so check which one a change targets.
        case  LAYOUT_REPORTSEDITACTIVITY: {
          if ("layout/reports_edit_activity_0".equals(tag)) {
            return new FragmentContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for reports_edit_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTSFRAGMENTLAYOUT: {
          if ("layout/reports_fragment_layout_0".equals(tag)) {
            return new ReportsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for reports_fragment_layout is invalid. Received: " + tag);
        }
        // reports_operational_fragment_layout builds SingleRootBinding.
        case  LAYOUT_REPORTSOPERATIONALFRAGMENTLAYOUT: {
          if ("layout/reports_operational_fragment_layout_0".equals(tag)) {
            return new SingleRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for reports_operational_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTSRECYCLERFRAGMENTLAYOUT: {
          if ("layout/reports_recycler_fragment_layout_0".equals(tag)) {
            return new ReportRecyclerFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for reports_recycler_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTSVIEWONLYACTIVITY: {
          if ("layout/reports_view_only_activity_0".equals(tag)) {
            return new SingleFragmentContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for reports_view_only_activity is invalid. Received: " + tag);
        }
        // setting_nav_fragment_layout builds SettingsFragmentBinding. That name sits close to
        // SettingsContactBinding and SettingsMainBinding, which the settings_* layouts in the next
        // two cases build.
        case  LAYOUT_SETTINGNAVFRAGMENTLAYOUT: {
          if ("layout/setting_nav_fragment_layout_0".equals(tag)) {
            return new SettingsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_nav_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSCONTACTUSFRAGMENTLAYOUT: {
          if ("layout/settings_contact_us_fragment_layout_0".equals(tag)) {
            return new SettingsContactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_contact_us_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSMAINFRAGMENTLAYOUT: {
          if ("layout/settings_main_fragment_layout_0".equals(tag)) {
            return new SettingsMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_main_fragment_layout is invalid. Received: " + tag);
        }
        // shake_log_item builds LogViewBindingImpl, and shake_logs_layout in the next case builds
        // LogBindingImpl. Both class names start with Log, so the item layout and the list layout
        // are easy to confuse when editing.
        case  LAYOUT_SHAKELOGITEM: {
          if ("layout/shake_log_item_0".equals(tag)) {
            return new LogViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shake_log_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAKELOGSLAYOUT: {
          if ("layout/shake_logs_layout_0".equals(tag)) {
            return new LogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shake_logs_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SLCUSTOMCHATMESSAGELAYOUT: {
          if ("layout/sl_custom_chat_message_layout_0".equals(tag)) {
            return new CustomChatMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sl_custom_chat_message_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SLCUSTOMCHECKBOX2OPTIONS: {
          if ("layout/sl_custom_checkbox_2_options_0".equals(tag)) {
            return new CustomCheckbox2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for sl_custom_checkbox_2_options is invalid. Received: " + tag);
        }
        case  LAYOUT_SLCUSTOMDATEPICKER: {
          if ("layout/sl_custom_date_picker_0".equals(tag)) {
            return new CustomDatePickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sl_custom_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_SLCUSTOMEDITTEXTBOXLAYOUT: {
          if ("layout/sl_custom_edit_text_box_layout_0".equals(tag)) {
            return new CustomEditTextBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sl_custom_edit_text_box_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SLCUSTOMROUNDBUTTON: {
          if ("layout/sl_custom_round_button_0".equals(tag)) {
            return new SLCustomRoundButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sl_custom_round_button is invalid. Received: " + tag);
        }
        case  LAYOUT_SLCUSTOMSEARCHBARLAYOUT: {
          if ("layout/sl_custom_search_bar_layout_0".equals(tag)) {
            return new SLCustomSearchBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sl_custom_search_bar_layout is invalid. Received: " + tag);
        }
        // sl_custom_spinner_dialog_fragment_layout builds SLCustomSpinnerRecyclerBinding, not a
        // class with Dialog in its name.
        case  LAYOUT_SLCUSTOMSPINNERDIALOGFRAGMENTLAYOUT: {
          if ("layout/sl_custom_spinner_dialog_fragment_layout_0".equals(tag)) {
            return new SLCustomSpinnerRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sl_custom_spinner_dialog_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SLCUSTUMSPINNERLAYOUT: {
          if ("layout/sl_custum_spinner_layout_0".equals(tag)) {
            return new ReportSpinnerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sl_custum_spinner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SLSTREAMERMENUBUTTON: {
          if ("layout/sl_streamer_menu_button_0".equals(tag)) {
            return new StreamerMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sl_streamer_menu_button is invalid. Received: " + tag);
        }
        // The three status_* layouts build StatusFragmentBindingImpl, StatusMonthsBindingImpl and
        // StatusItemBindingImpl, in that order.
        case  LAYOUT_STATUSFRAGMENT: {
          if ("layout/status_fragment_0".equals(tag)) {
            return new StatusFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for status_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STATUSMONTHSREPORTSAMOUNTLAYOUT: {
          if ("layout/status_months_reports_amount_layout_0".equals(tag)) {
            return new StatusMonthsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for status_months_reports_amount_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STATUSRECYCLERITEMLAYOUT: {
          if ("layout/status_recycler_item_layout_0".equals(tag)) {
            return new StatusItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for status_recycler_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TERMSOFSERVICEACTIVITYLAYOUT: {
          if ("layout/terms_of_service_activity_layout_0".equals(tag)) {
            return new TermsOfServiceActivityLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for terms_of_service_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPTOOLBAR: {
          if ("layout/top_toolbar_0".equals(tag)) {
            return new TopToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for top_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATEREADMOREACTIVITY: {
          if ("layout/update_read_more_activity_0".equals(tag)) {
            return new UpdateReadMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for update_read_more_activity is invalid. Received: " + tag);
        }
        // This is the last case. Every case from 1 to 51 ends in a return or a throw, so no case
        // falls through into the next one.
        case  LAYOUT_UPDATEVIEW: {
          if ("layout/update_view_0".equals(tag)) {
            return new UpdateViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for update_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no entry in layoutCodes, because every case of the switch
    // returns or throws. The view is not touched on this path, so even a null view does not throw
    // here.
    return null;
  }

  /**
   * Array form of getDataBinder, and every path in it returns null. An empty array returns at
   * once, an unknown layoutId skips the check, and a known layoutId only checks that the first
   * view has a tag. No layout in layoutCodes gets a binding from this method.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array cannot cause
    // ArrayIndexOutOfBoundsException. A null array would still throw NullPointerException at
    // views.length.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and the later elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same RuntimeException as in the single-view form, raised for a known layout whose first
        // view has no tag.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached after a tagged first view for a known layout, since no switch follows the tag
    // check.
    return null;
  }

  /**
   * Looks up localId in InnerBrLookup.sKeys, and a missing key gives null, which SparseArray.get
   * returns when a key is absent. The first call triggers InnerBrLookup's class initialization,
   * and that fills the table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Inverse of the tag check in getDataBinder: turns a tag string into a layout resource id, with
   * 0 meaning no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first, so a null tag returns 0 without touching the map or initializing
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/home_fragment_0" yields R.layout.home_fragment, which layoutCodes maps
    // to 12; that case expects the same tag string and builds HomeFragmentBindingImpl. A tag with
    // another suffix, such as "layout/home_fragment_1", is absent and gives null here.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, since returning a null Integer as int would throw
    // NullPointerException. Using 0 for no match matches what layoutCodes returns for unknown ids,
    // so both lookups give 0 the same meaning.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * As a static nested class it is initialized only on first access. Its table is therefore built
   * the first time convertBrIdToString runs, not when DataBinderMapperImpl is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only id with a name, so convertBrIdToString(0) returns "_all" and, for
      // example, convertBrIdToString(1) returns null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Uses the same lazy holder form as InnerBrLookup and is initialized on the first getLayoutId
   * call that gets past the null check. Its keys must match, character for character, the literals
   * compared in getDataBinder, and its values must be the resource ids put into layoutCodes. A
   * layout left out here would still bind through getDataBinder, but getLayoutId would return 0
   * for its tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds one entry per layout; 51 is an initial capacity, not a limit, so adding more keys is
     * allowed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Every key follows the pattern "layout/" plus the layout name plus "_0", the same form
      // getDataBinder expects on a root view's tag.
      sKeys.put("layout/base_bottom_menu_activity_layout_0", R.layout.base_bottom_menu_activity_layout);
      sKeys.put("layout/base_fragment_container_activity_0", R.layout.base_fragment_container_activity);
      sKeys.put("layout/base_menu_activity_layout_0", R.layout.base_menu_activity_layout);
      sKeys.put("layout/chat_with_operator_fragment_0", R.layout.chat_with_operator_fragment);
      sKeys.put("layout/custom_reports_track_layout_0", R.layout.custom_reports_track_layout);
      sKeys.put("layout/custom_spinner_item_0", R.layout.custom_spinner_item);
      sKeys.put("layout/dashboard_activity_0", R.layout.dashboard_activity);
      sKeys.put("layout/dashboard_menu_0", R.layout.dashboard_menu);
      sKeys.put("layout/dashboard_menu_item_0", R.layout.dashboard_menu_item);
      sKeys.put("layout/driving_mode_fragment_0", R.layout.driving_mode_fragment);
      sKeys.put("layout/general_popup_dialog_0", R.layout.general_popup_dialog);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/home_report_item_0", R.layout.home_report_item);
      sKeys.put("layout/inner_activity_top_toolbar_0", R.layout.inner_activity_top_toolbar);
      sKeys.put("layout/loading_animation_0", R.layout.loading_animation);
      sKeys.put("layout/messages_fragment_0", R.layout.messages_fragment);
      sKeys.put("layout/messages_fragment_recycler_item_0", R.layout.messages_fragment_recycler_item);
      sKeys.put("layout/report_car_info_item_0", R.layout.report_car_info_item);
      sKeys.put("layout/report_completion_activity_0", R.layout.report_completion_activity);
      sKeys.put("layout/report_edit_fragment_layout_0", R.layout.report_edit_fragment_layout);
      sKeys.put("layout/report_edit_tag_item_layout_0", R.layout.report_edit_tag_item_layout);
      sKeys.put("layout/report_filter_fragment_layout_0", R.layout.report_filter_fragment_layout);
      sKeys.put("layout/report_recycler_view_item_layout_0", R.layout.report_recycler_view_item_layout);
      sKeys.put("layout/report_volentier_agreement_fragment_layout_0", R.layout.report_volentier_agreement_fragment_layout);
      sKeys.put("layout/reports_base_fragment_layout_0", R.layout.reports_base_fragment_layout);
      sKeys.put("layout/reports_edit_activity_0", R.layout.reports_edit_activity);
      sKeys.put("layout/reports_fragment_layout_0", R.layout.reports_fragment_layout);
      sKeys.put("layout/reports_operational_fragment_layout_0", R.layout.reports_operational_fragment_layout);
      sKeys.put("layout/reports_recycler_fragment_layout_0", R.layout.reports_recycler_fragment_layout);
      sKeys.put("layout/reports_view_only_activity_0", R.layout.reports_view_only_activity);
      sKeys.put("layout/setting_nav_fragment_layout_0", R.layout.setting_nav_fragment_layout);
      sKeys.put("layout/settings_contact_us_fragment_layout_0", R.layout.settings_contact_us_fragment_layout);
      sKeys.put("layout/settings_main_fragment_layout_0", R.layout.settings_main_fragment_layout);
      sKeys.put("layout/shake_log_item_0", R.layout.shake_log_item);
      sKeys.put("layout/shake_logs_layout_0", R.layout.shake_logs_layout);
      sKeys.put("layout/sl_custom_chat_message_layout_0", R.layout.sl_custom_chat_message_layout);
      sKeys.put("layout/sl_custom_checkbox_2_options_0", R.layout.sl_custom_checkbox_2_options);
      sKeys.put("layout/sl_custom_date_picker_0", R.layout.sl_custom_date_picker);
      sKeys.put("layout/sl_custom_edit_text_box_layout_0", R.layout.sl_custom_edit_text_box_layout);
      sKeys.put("layout/sl_custom_round_button_0", R.layout.sl_custom_round_button);
      sKeys.put("layout/sl_custom_search_bar_layout_0", R.layout.sl_custom_search_bar_layout);
      sKeys.put("layout/sl_custom_spinner_dialog_fragment_layout_0", R.layout.sl_custom_spinner_dialog_fragment_layout);
      sKeys.put("layout/sl_custum_spinner_layout_0", R.layout.sl_custum_spinner_layout);
      sKeys.put("layout/sl_streamer_menu_button_0", R.layout.sl_streamer_menu_button);
      sKeys.put("layout/status_fragment_0", R.layout.status_fragment);
      sKeys.put("layout/status_months_reports_amount_layout_0", R.layout.status_months_reports_amount_layout);
      sKeys.put("layout/status_recycler_item_layout_0", R.layout.status_recycler_item_layout);
      sKeys.put("layout/terms_of_service_activity_layout_0", R.layout.terms_of_service_activity_layout);
      sKeys.put("layout/top_toolbar_0", R.layout.top_toolbar);
      sKeys.put("layout/update_read_more_activity_0", R.layout.update_read_more_activity);
      // Last of the 51 entries, matching LAYOUT_UPDATEVIEW as the last index in layoutCodes. A put
      // for a key already present would replace its value, as HashMap.put does, so a duplicated
      // tag would keep only its later resource id.
      sKeys.put("layout/update_view_0", R.layout.update_view);
    }
  }
}

/*
 * Binds the report editing screen. mapBindings walks the inflated tree and places each view whose
 * id appears in VIEW_ID_MAP into an array at the mapped slot; the private constructor then casts
 * 25 of those slots and passes them to the base class. The public constructor must run first,
 * since the private one only receives the finished array. Afterwards the binding registers itself
 * on the root and schedules one rebind, which only clears mDirtyFlags because there are no
 * variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalor.ui.customComponents.compnents.dashboard.reports.ReportInfoItem;
import com.pridalor.ui.customComponents.compnents.general.InnerActivityTopToolbar;
import com.pridalor.ui.customComponents.compnents.general.SLCustomButton;
import com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox;
import com.pridalor.ui.customComponents.compnents.general.SLCustomRadio2Options;
import com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView;
import com.pridalor.ui.customComponents.slCustomSpinner.SLCustomSpinner;
import com.pridalor.ui.customComponents.slCustomSpinner.SLSearchSpinner;

public final class ReportEditFragmentBinding extends ReportEditBinding {
  /**
   * Static and shared by every instance. Each id must appear once, since a second put for the same
   * id replaces its slot.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    // Slots run from 1 to 33 without gaps, and slot 0 is taken by the root, which the constructor
    // reads as bindings[0].
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_toolbar, 1);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_background_top, 2);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_scrollview, 3);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_video_image_cardview, 4);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_video_image, 5);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_video_image_filter, 6);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_video_image_text, 7);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_video_error, 8);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_main_container, 9);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_car_info_container, 10);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_license, 11);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_car_model, 12);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_car_color, 13);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_offences_spinner, 14);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_know_driver_radio, 15);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_incident_place_radio, 16);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_incident_location_image, 17);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_incident_location_link, 18);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_edit_text_container, 19);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_inner_city_container, 20);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_road_edittext, 21);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_km_edittext, 22);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_city_container, 23);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_city_spinner, 24);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_street_spinner, 25);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_house_num_edittext, 26);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_incident_description, 27);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_tags_title, 28);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_tags_recyclerview, 29);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_warning, 30);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_send_button, 31);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_disqualify_button, 32);
    // Slot 33 is the highest, which is why the array is built with size 34. Adding a view means a
    // new slot here and a larger size below.
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_loading, 33);
  }

  /**
   * A nonzero value means a rebind is pending. -1 sets every bit, so a fresh instance reports
   * pending work until executeBindings clears it.
   */
  public long mDirtyFlags = -1L;

  public ReportEditFragmentBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The third argument is the array size, and the null means no included layouts are described.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, null, VIEW_ID_MAP));
  }

  /**
   * A cast that doesn't match the view's class throws ClassCastException while the binding is
   * built. A mapped id absent from the layout leaves its slot null, and so the field is null.
   */
  private ReportEditFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Every index must match the base parameter at the same position. For example, car color is
    // 13, car model 12, license 11, and toolbar 1. Several casts share a type, such as
    // SLCustomEditTextBox for 21, 22, 26 and 27, so a swapped index still compiles and only binds
    // the wrong view. Slots such as 2–4, 6, 7, 9, 10 and 19 are mapped but never passed on.
    super(bindingComponent, root, (ReportInfoItem) bindings[13], (ReportInfoItem) bindings[12],
        (ConstraintLayout) bindings[23], (SLSearchSpinner) bindings[24], (SLCustomButton) bindings[32],
        (SLCustomEditTextBox) bindings[26], (SLCustomEditTextBox) bindings[27], (ImageView) bindings[17],
        (TextView) bindings[18], (SLCustomRadio2Options) bindings[16], (ConstraintLayout) bindings[20],
        (SLCustomEditTextBox) bindings[22], (SLCustomRadio2Options) bindings[15], (ReportInfoItem) bindings[11],
        (SLLoadingAnimationView) bindings[33], (SLCustomSpinner) bindings[14], (SLCustomEditTextBox) bindings[21],
        (SLCustomButton) bindings[31], (SLSearchSpinner) bindings[25], (RecyclerView) bindings[29],
        (TextView) bindings[28], (InnerActivityTopToolbar) bindings[1], (TextView) bindings[8],
        (ImageView) bindings[5], (TextView) bindings[30]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registering under the dataBinding key lets the data binding library return this same object
    // when asked for the root's binding, instead of creating another.
    root.setTag(com.pridalor.R.id.dataBinding, this);
    // Comes after the fields and tags are set, so the rebind it schedules works on a complete
    // binding.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing under the lock pairs with the synchronized blocks in hasPendingBindings and
        // invalidateAll, so the flag is read and written under one monitor.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0. With no variables, one bit is enough to mark the whole layout dirty
        // before requestRebind schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is handled and this never asks for a
    // rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every id without storing the value, so nothing set here reaches the views.
    return true;
  }
}

/*
 * Connects the inflated home screen to HomeFragmentBinding's fields. The public constructor
 * collects views into slots using the id table. The private constructor casts selected slots into
 * the base constructor, tags the root and requests a first pass. Each pass only clears the
 * lock-guarded dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pridalor.R;
import com.pridalor.ui.customComponents.compnents.dashboard.TopToolbar;
import com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView;

public final class HomeFragmentBindingImpl extends HomeFragmentBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * A nonzero value marks a pending pass. The initializer sets every bit, then invalidateAll in
   * the constructor narrows it to 1, so a new binding reports pending work until executeBindings
   * runs.
   */
  public long mDirtyFlags = -1L;

  static {
    // Slot 0 is reserved for the root, so ids start at slot 1. The highest slot is 21, which is
    // why the array below has 22 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hf_nested_scroll_view, 1);
    sViewsWithIds.put(R.id.hf_main_layout, 2);
    sViewsWithIds.put(R.id.home_fragment_entering_driving_mode_layout, 3);
    sViewsWithIds.put(R.id.home_fragment_entering_driving_mode_button_shadow, 4);
    sViewsWithIds.put(R.id.home_fragment_entering_driving_mode_button, 5);
    sViewsWithIds.put(R.id.hf_entering_driving_mode_tv, 6);
    sViewsWithIds.put(R.id.hf_update_positive_viewpager, 7);
    sViewsWithIds.put(R.id.hf_update_positive_viewpager_tab_layout, 8);
    sViewsWithIds.put(R.id.hf_grey_area_layout, 9);
    sViewsWithIds.put(R.id.hf_reports_to_take_care_of_container, 10);
    sViewsWithIds.put(R.id.hf_reports_to_take_care_of_tv, 11);
    sViewsWithIds.put(R.id.hf_watch_all_reports_tv, 12);
    sViewsWithIds.put(R.id.hf_reports_horizontal_rv, 13);
    sViewsWithIds.put(R.id.hf_updates_tv, 14);
    sViewsWithIds.put(R.id.hf_updates_rv, 15);
    sViewsWithIds.put(R.id.hf_no_updates_view, 16);
    sViewsWithIds.put(R.id.hf_no_updates_view_image, 17);
    sViewsWithIds.put(R.id.hf_no_updates_view_text, 18);
    sViewsWithIds.put(R.id.hf_recycler_loading_layout, 19);
    sViewsWithIds.put(R.id.hf_header, 20);
    sViewsWithIds.put(R.id.hf_loading_layout, 21);
  }

  public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree under root, putting the root in slot 0 and each view whose id is
    // in the table into its slot; the null means no included layouts are resolved. A slot whose
    // view is absent from the tree stays null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
  }

  private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the layout's view type. For example, slot 20 becomes the TopToolbar,
    // and slots 19 and 21 become the two loading animations.
    super(bindingComponent, root, (TopToolbar) bindings[20], (SLLoadingAnimationView) bindings[21], (NestedScrollView) bindings[1], (ConstraintLayout) bindings[16], (SLLoadingAnimationView) bindings[19], (RecyclerView) bindings[13], (ConstraintLayout) bindings[10], (TextView) bindings[11], (ViewPager2) bindings[7], (TabLayout) bindings[8], (RecyclerView) bindings[15], (TextView) bindings[12], (ImageView) bindings[5]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The keyed tag lets DataBindingUtil.getBinding return this binding from the root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}

/*
 * Binds a report screen layout to ReportBaseBindingBase: a top container, a tab layout, a view
 * pager, a loading animation and an empty-list area. It has no variables to apply. The public
 * constructor maps ten ids into an eleven-slot array. The private one passes six slots to the base
 * in its parameter order, clears the root tag, registers the binding on the root and calls
 * invalidateAll. After that, only a dirty flag guarded by this records whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView;

public final class ReportBaseBinding extends ReportBaseBindingBase {
  // view ids mapped to their index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(com.pridalor.R.id.report_base_top_container, 1);
    sViewsWithIds.put(com.pridalor.R.id.report_base_operator_needed_icon, 2);
    sViewsWithIds.put(com.pridalor.R.id.report_base_guideline, 3);
    sViewsWithIds.put(com.pridalor.R.id.report_base_completed_icon, 4);
    sViewsWithIds.put(com.pridalor.R.id.report_base_tab_layout, 5);
    sViewsWithIds.put(com.pridalor.R.id.report_base_view_pager, 6);
    sViewsWithIds.put(com.pridalor.R.id.reports_loading_layout, 7);
    sViewsWithIds.put(com.pridalor.R.id.report_base_empty_list_container, 8);
    sViewsWithIds.put(com.pridalor.R.id.report_base_empty_list_image, 9);
    sViewsWithIds.put(com.pridalor.R.id.report_base_empty_list_text, 10);
  }

  public ReportBaseBinding(DataBindingComponent bindingComponent, View root) {
    // 11 is ten ids plus slot 0. Example: the view pager's id maps to 6, so bindings[6] is later
    // cast to ViewPager2.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  // bindings holds the views found by mapBindings; index 0 is the root
  private ReportBaseBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the layout's view type; an id absent from the layout leaves its slot
    // null.
    super(bindingComponent, root
        , (ConstraintLayout) bindings[8]
        , (TextView) bindings[10]
        , (TabLayout) bindings[5]
        , (ConstraintLayout) bindings[1]
        , (ViewPager2) bindings[6]
        , (SLLoadingAnimationView) bindings[7]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets the binding be fetched back from the root view under the dataBinding key.
    root.setTag(com.pridalor.R.id.dataBinding, this);
    // Last step, so the rebind it schedules sees every field set.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (this.dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and discards the value.
    return true;
  }
}

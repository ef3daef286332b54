/*
 * Binds the dashboard menu layout. The constructor collects its views into an array by slot, hands
 * selected slots to the base class, then registers itself on the root. There are no variables or
 * observed fields, so the dirty flag only tracks whether the scheduled rebind has run, and
 * executeBindings does nothing beyond clearing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridalor.ui.customComponents.compnents.dashboard.DashboardMenuItem;

public final class DashboardMenuItemsBinding extends DashboardMenuItemsBaseBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for the
   * root, so the ten ids take slots 1 to 10.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    VIEW_ID_MAP.put(com.pridalor.R.id.dashboard_menu_circle_shadow, 1);
    VIEW_ID_MAP.put(com.pridalor.R.id.menu_home_item, 2);
    VIEW_ID_MAP.put(com.pridalor.R.id.menu_eye_item, 3);
    VIEW_ID_MAP.put(com.pridalor.R.id.menu_reports_item, 4);
    VIEW_ID_MAP.put(com.pridalor.R.id.menu_messages_item, 5);
    VIEW_ID_MAP.put(com.pridalor.R.id.guideline1, 6);
    VIEW_ID_MAP.put(com.pridalor.R.id.guideline2, 7);
    VIEW_ID_MAP.put(com.pridalor.R.id.guideline3, 8);
    VIEW_ID_MAP.put(com.pridalor.R.id.guideline4, 9);
    VIEW_ID_MAP.put(com.pridalor.R.id.dashboard_menu_circle, 10);
  }

  public long mDirtyFlags = -1L;

  public DashboardMenuItemsBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 11 must exceed the highest slot, 10, for every mapped view to fit in the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_ID_MAP));
  }

  /**
   * Only slots 0, 2 to 5 and 10 reach the base class. The shadow at 1 and the guidelines at 6 to 9
   * are mapped but not passed on.
   */
  private DashboardMenuItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[10],
        (DashboardMenuItem) bindings[3], (DashboardMenuItem) bindings[2], (DashboardMenuItem) bindings[5],
        (DashboardMenuItem) bindings[4]);
    // dashboardRoot is the same view as bindings[0], so this clears the root's plain tag.
    dashboardRoot.setTag(null);
    root.setTag(com.pridalor.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}

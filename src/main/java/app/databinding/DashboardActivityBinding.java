/*
 * Binds the dashboard layout from three slots: the root in slot 0, the binding of an included
 * dashboard_menu layout in slot 1 and the loading layout in slot 2. The static IncludedLayouts
 * table tells mapBindings about the include, and the id table tells it about the loading layout.
 * Each lifecycle call is forwarded to the menu binding, so the menu is invalidated, queried and
 * executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridalor.R;

public final class DashboardActivityBinding extends DashboardActivityBaseBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray dashboardViewIds;
  static {
    String[] includeLayoutNames = {"dashboard_menu"};
    int[] includeIndexes = {1};
    int[]includeLayouts = {com.pridalor.R.layout.dashboard_menu};
    sIncludes = new ViewDataBinding.IncludedLayouts(1);
    // Entry 0 covers includes inside slot 0, the root: the dashboard_menu include becomes its own
    // binding in slot 1.
    sIncludes.setIncludes(0, includeLayoutNames, includeIndexes, includeLayouts);
    dashboardViewIds = new SparseIntArray();
    dashboardViewIds.put(R.id.dashboard_loading_layout, 2);
  }

  public DashboardActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, dashboardViewIds));
  }
  private DashboardActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (DashboardMenuItemsBaseBinding) bindings[1]
        );
    setContainedBinding(this.dashboardMenu);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This binding uses bit 0x2 instead of 0x1; any nonzero value still counts as pending.
        dashboardDirtyFlags = 0x2L;
    }
    dashboardMenu.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dashboardDirtyFlags != 0) {
            return true;
        }
    }
        // The menu is checked outside this binding's lock, so pending work in the menu alone makes
        // this return true.
        if (dashboardMenu.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dashboardDirtyFlags = 0;
    }
      DashboardMenuItemsBaseBinding.executeBindingsOn(dashboardMenu);
  }

  public  long dashboardDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}

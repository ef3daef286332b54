/*
 * Binds a dashboard toolbar layout to TopToolbarBindingBase: settings and filter buttons, a filter
 * count badge, and welcome and under-title texts. Seven slots are filled from the id table and
 * passed to the base in its parameter order. The binding is then registered on the root and marked
 * dirty, and the flag methods track pending rebinds under a lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Toolbar binding with no variables; only flag bookkeeping runs.
 */
public final class TopToolbarBinding extends TopToolbarBindingBase {
  // view ids mapped to their index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * -1 until invalidateAll sets 1; executeBindings resets it to 0.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(com.pridalor.R.id.dashboard_settings, 1);
    sViewsWithIds.put(com.pridalor.R.id.dashboard_filter, 2);
    sViewsWithIds.put(com.pridalor.R.id.dashboard_filter_num_container, 3);
    sViewsWithIds.put(com.pridalor.R.id.dashboard_filter_num_text, 4);
    sViewsWithIds.put(com.pridalor.R.id.dashboard_welcome_text, 5);
    sViewsWithIds.put(com.pridalor.R.id.dashboard_under_title_text, 6);
  }

  public TopToolbarBinding(DataBindingComponent bindingComponent, View root) {
    // 7 is six ids plus the root, which lands in slot 0 and becomes rootLayout, the last base
    // argument.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  // bindings holds the views found by mapBindings; index 0 is the root
  private TopToolbarBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Example: dashboard_filter maps to 2, so bindings[2] becomes filterButton, and
    // dashboard_settings at 1 becomes settingsButton.
    super(bindingComponent, root
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (TextView) bindings[4]
        , (ImageView) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (ConstraintLayout) bindings[0]
        );
    // Clears rootLayout's plain tag; rootLayout is bindings[0], the root view.
    this.rootLayout.setTag(null);
    root.setTag(com.pridalor.R.id.dataBinding, this);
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
        // Any non-zero value, including the initial -1, counts as pending.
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
    // Returns true for any id without storing anything.
    return true;
  }
}

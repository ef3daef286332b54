/*
 * Connects the views of a bottom-menu fragment layout to its binding, and records only whether a
 * rebind is pending, because the class has no variables or observed fields. The public constructor
 * asks mapBindings to put each view listed in sViewsWithIds into its array slot. The private
 * constructor then hands chosen slots to the base constructor, registers the binding on the root
 * and calls invalidateAll. invalidateAll sets the flag and schedules a rebind, executeBindings
 * clears the flag, and hasPendingBindings reports it; all three lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridalor.ui.customComponents.compnents.general.InnerActivityTopToolbar;
import com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView;

public final class BottomMenuFragmentBinding extends BottomMenuFragmentBindingBase {
  // view ids mapped to their index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 1, and
   * executeBindings sets it to 0.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(com.pridalor.R.id.base_bottom_menu_fragment_header, 1);
    sViewsWithIds.put(com.pridalor.R.id.base_bottom_menu_fragment_container, 2);
    sViewsWithIds.put(com.pridalor.R.id.base_bottom_menu_fragment_purple_slit, 3);
    sViewsWithIds.put(com.pridalor.R.id.base_bottom_menu_fragment_title, 4);
    sViewsWithIds.put(com.pridalor.R.id.base_bottom_menu_fragment_separator, 5);
    sViewsWithIds.put(com.pridalor.R.id.base_bottom_menu_fragment_frame, 6);
    sViewsWithIds.put(com.pridalor.R.id.base_bottom_menu_loading, 7);
  }

  public BottomMenuFragmentBinding(DataBindingComponent bindingComponent, View root) {
    // The count 8 is the seven mapped ids plus slot 0 for the root, so every index put above must
    // stay below 8.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  // bindings holds the views found by mapBindings; index 0 is the root
  private BottomMenuFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the view type in the layout or a ClassCastException is thrown; a slot
    // whose id the layout lacks stays null.
    super(bindingComponent, root
        , (ConstraintLayout) bindings[2]
        , (FrameLayout) bindings[6]
        , (InnerActivityTopToolbar) bindings[1]
        , (View) bindings[5]
        , (TextView) bindings[4]
        , (SLLoadingAnimationView) bindings[7]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under the dataBinding key so it can be fetched from the view
    // later.
    root.setTag(com.pridalor.R.id.dataBinding, this);
    // Runs last so the scheduled rebind sees every field already assigned.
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
    // Returns true for any id and keeps nothing, since the class has no variable fields to fill.
    return true;
  }
}

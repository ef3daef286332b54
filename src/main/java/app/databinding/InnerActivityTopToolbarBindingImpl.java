/*
 * Binds a toolbar layout with a back image, a title text and a subtitle text to
 * InnerActivityTopToolbarBinding. The public constructor fills a four-slot array from the id
 * table. The private one passes the slots on, clears rootLayout's tag, registers the binding on
 * the root and marks it dirty. The flag methods then track whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class InnerActivityTopToolbarBindingImpl extends InnerActivityTopToolbarBinding {
  // view ids mapped to their index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(com.pridalor.R.id.inner_activity_top_toolbar_back, 1);
    sViewsWithIds.put(com.pridalor.R.id.inner_activity_top_toolbar_title, 2);
    sViewsWithIds.put(com.pridalor.R.id.inner_activity_top_toolbar_sub_title, 3);
  }

  public InnerActivityTopToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 is three ids plus the root slot.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  // bindings holds the views found by mapBindings; index 0 is the root
  private InnerActivityTopToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Example: the sub_title id maps to 3 but is passed before the title's slot 2, so the base's
    // parameter order, not the id order, decides which view goes where.
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.rootLayout.setTag(null);
    root.setTag(com.pridalor.R.id.dataBinding, this);
    // Schedules the first rebind once the binding is fully built and registered.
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
    return true;
  }
}

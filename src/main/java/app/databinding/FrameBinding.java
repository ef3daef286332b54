/*
 * Binds a layout whose root is a FrameLayout, the only view it maps, and tracks a single
 * pending-rebind flag.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FrameBinding extends app.databinding.FrameBindingBase {
  public long dirtyFlags = -1L;

  public FrameBinding(DataBindingComponent bindingComponent,
      View root) {
    // One slot and no id table: the root FrameLayout goes to slot 0 and becomes frame.
    super(bindingComponent, root
        , (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
    this.frame.setTag(null);
    root.setTag(com.pridalor.R.id.dataBinding, this);
    // Marks the binding dirty only after frame is assigned and the binding is stored on root.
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
    // The flag is set first under the lock and the rebind is scheduled outside it; executeBindings
    // later clears the flag.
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

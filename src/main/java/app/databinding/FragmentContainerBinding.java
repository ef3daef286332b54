/*
 * Binds a layout whose single bound view is a FragmentContainerView at the root, and keeps only a
 * flag that says whether a rebind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainerBinding extends FragmentContainerBindingBase {
  public long dirtyFlags = -1L;

  public FragmentContainerBinding(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings gets one slot and no id table, so only slot 0, the root, is filled, and it must
    // be a FragmentContainerView.
    super(bindingComponent, root
        , (FragmentContainerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
    // Clears the root's plain tag; the next two lines store this binding under the dataBinding key
    // and mark it dirty.
    this.fragmentContainer.setTag(null);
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
    // Returns true for any id and ignores the value.
    return true;
  }
}

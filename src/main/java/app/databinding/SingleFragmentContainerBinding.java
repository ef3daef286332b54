/*
 * Binds a layout whose root is itself the FragmentContainerView, so mapBindings gets one slot and
 * no id table. The root goes to FragmentContainerBaseBinding, and its tag is cleared through the
 * inherited field. The binding is then stored on the root, and invalidateAll marks it dirty.
 * invalidateAll sets singleFragmentDirtyFlags to 1, and executeBindings sets it back to 0.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

public final class SingleFragmentContainerBinding extends FragmentContainerBaseBinding {

  public SingleFragmentContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot is enough because only the root is captured; with null includes and a null id
    // table, nothing else is collected.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private SingleFragmentContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (FragmentContainerView) bindings[0]
        );
    this.fragmentContainer.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        singleFragmentDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (singleFragmentDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      singleFragmentDirtyFlags = 0;
    }

  }

  public  long singleFragmentDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}

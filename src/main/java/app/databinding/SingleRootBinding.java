/*
 * Binds a layout whose root is a ConstraintLayout with no child view ids, so mapBindings gets a
 * single slot and no id map. Construction clears the root's tag, records this binding on it and
 * requests a first rebind, and that rebind only resets mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class SingleRootBinding extends SingleRootBaseBinding  {

    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public SingleRootBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A count of 1 with a null id map leaves room only for slot 0, which the constructor reads
        // as the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private SingleRootBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.pridalor.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // Accepts any variable id without storing the value and returns true.
        return true;
    }
}

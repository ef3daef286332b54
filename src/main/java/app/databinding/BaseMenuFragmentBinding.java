/*
 * Binds the menu screen layout by finding its header, container, frame and loading views once by
 * id and passing them, cast to their types, to the parent class. It holds no variables, so
 * mDirtyFlags only marks whether a rebind is pending: the constructor sets it through
 * invalidateAll, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class BaseMenuFragmentBinding extends ToolbarLoadingBindingBase  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.pridalor.R.id.base_menu_fragment_header, 1);
        VIEW_IDS.put(com.pridalor.R.id.base_menu_fragment_container, 2);
        VIEW_IDS.put(com.pridalor.R.id.base_menu_fragment_frame, 3);
        VIEW_IDS.put(com.pridalor.R.id.base_menu_loading, 4);
    }

    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public BaseMenuFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 5 must be greater than the highest slot in VIEW_IDS, here 4, so every
        // mapped view has a place in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }
    private BaseMenuFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order (container 2, frame 3,
        // header 1, loading 4); a view of another type under one of these ids throws
        // ClassCastException here.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.pridalor.ui.customComponents.compnents.general.InnerActivityTopToolbar) bindings[1]
            , (com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView) bindings[4]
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
        return true;
    }
}

/*
 * Binds an update item layout: VIEW_IDS places six ids in slots 1 to 6, mapBindings fills a
 * seven-slot array, and the constructor hands five typed views to the parent while the inner
 * layout in slot 1 is kept in no field. mDirtyFlags is the binding's only state and tracks a
 * pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class UpdateViewBinding extends UpdateViewBaseBinding  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.pridalor.R.id.update_view_inner_layout, 1);
        VIEW_IDS.put(com.pridalor.R.id.update_view_title, 2);
        VIEW_IDS.put(com.pridalor.R.id.update_view_image, 3);
        VIEW_IDS.put(com.pridalor.R.id.update_view_date, 4);
        VIEW_IDS.put(com.pridalor.R.id.update_view_arrow, 5);
        VIEW_IDS.put(com.pridalor.R.id.update_view_new, 6);
    }

    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public UpdateViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots hold slot 0 and the six mapped ids up to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }
    private UpdateViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is arrow 5, date 4, image 3, new 6, title 2. Three ImageView slots share a type,
        // so swapping them still compiles but puts views in the wrong roles.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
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
            // Any non-zero value counts as pending, so both the initial -1 and the 1 set by
            // invalidateAll do.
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

/*
 * Binds the boxed text input layout: VIEW_IDS assigns each of six views a slot, mapBindings fills
 * a seven-slot array from the inflated tree, and the private constructor casts the slots into the
 * parent's fields. Because the binding has no variables, its only state is mDirtyFlags, raised by
 * invalidateAll and reset by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class CustomEditTextBoxBinding extends CustomEditTextBoxBaseBinding  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.pridalor.R.id.sl_custom_edittext_box_container_background, 1);
        VIEW_IDS.put(com.pridalor.R.id.sl_custom_edittext_box_container, 2);
        VIEW_IDS.put(com.pridalor.R.id.sl_custom_edittext_box_title, 3);
        VIEW_IDS.put(com.pridalor.R.id.sl_custom_edittext_box_edittext, 4);
        VIEW_IDS.put(com.pridalor.R.id.sl_custom_edittext_info_text, 5);
        VIEW_IDS.put(com.pridalor.R.id.sl_custom_edittext_error_text, 6);
    }

    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public CustomEditTextBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: slot 0, which the constructor reads as the root ConstraintLayout, plus the six
        // mapped ids at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }
    private CustomEditTextBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects container, background, edit text, title, error and info, so the slots
        // go 2, 1, 4, 3, 6, 5; all six mapped views reach a field.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.pridalor.R.id.dataBinding, this);
        // Replaces the initial -1 with 1 and requests the first rebind; hasPendingBindings stays
        // true until executeBindings runs.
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

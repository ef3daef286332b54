/*
 * Binds a date picker layout with a title, a container, an image, a value text and an error text.
 * The container and the three text views are cast and handed to the parent in its order; the image
 * in slot 3 is found but kept nowhere. The dirty flag is set pending by the constructor and drops
 * to zero once executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class CustomDatePickerBinding extends TextTripleBindingBase  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.pridalor.R.id.sl_custom_date_picker_title, 1);
        VIEW_IDS.put(com.pridalor.R.id.sl_custom_date_picker, 2);
        VIEW_IDS.put(com.pridalor.R.id.sl_custom_date_picker_image, 3);
        VIEW_IDS.put(com.pridalor.R.id.sl_custom_date_picker_text, 4);
        VIEW_IDS.put(com.pridalor.R.id.sl_custom_date_picker_error_text, 5);
    }

    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public CustomDatePickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A size of 6 gives slots 0 to 5, matching the largest VIEW_IDS entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }
    private CustomDatePickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is container 2, error text 5, value text 4, title 1; swapping two of the
        // same-typed TextView slots would still compile but bind the wrong views.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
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

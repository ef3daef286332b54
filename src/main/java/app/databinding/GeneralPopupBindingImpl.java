/*
 * Concrete binding for the general popup layout. mapBindings turns the inflated view tree into a
 * slot array, and the constructor hands those slots to the base class fields. It then tags the
 * root with this binding and marks everything dirty. No variables or observable fields are used,
 * so a rebind pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridalor.R;
import com.pridalor.ui.customComponents.compnents.general.SLCustomButton;

public final class GeneralPopupBindingImpl extends GeneralPopupBaseBinding  {


    /**
     * Maps each layout view id to its slot in the array that mapBindings fills; slot 0 is kept for
     * the layout's root element.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.general_popup_inner_container, 1);
        VIEWS_WITH_IDS.put(R.id.general_popup_x_button, 2);
        VIEWS_WITH_IDS.put(R.id.general_popup_image, 3);
        VIEWS_WITH_IDS.put(R.id.general_popup_text, 4);
        VIEWS_WITH_IDS.put(R.id.general_popup_sub_text, 5);
        VIEWS_WITH_IDS.put(R.id.general_popup_placeholder, 6);
        VIEWS_WITH_IDS.put(R.id.general_popup_button, 7);
        VIEWS_WITH_IDS.put(R.id.general_popup_bottom_button, 8);
        VIEWS_WITH_IDS.put(R.id.general_popup_bottom_text, 9);
    }

    /**
     * Dirty bits: -1L, all bits set, until invalidateAll sets 1L at the end of construction;
     * executeBindings sets 0, the only clean value.
     */
    public long mDirtyFlags = -1L;

    public GeneralPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9, matching the largest value, 9, in VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEWS_WITH_IDS));
    }
    private GeneralPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the id table: slots 8 and 9
        // are the bottom button and text, 7 the main button and 2 the close button.
        super(bindingComponent, root,  (SLCustomButton) bindings[8],  (TextView) bindings[9],  (SLCustomButton) bindings[7],  (ImageView) bindings[3],
                (FrameLayout) bindings[6],  (TextView) bindings[5],  (TextView) bindings[4],  (ImageView) bindings[2]);
        // The inner container has no field but is still checked against its expected type.
        ConstraintLayout innerContainer = (ConstraintLayout) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the data-binding key, so the library can find the
        // existing binding for this view later.
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Asks the library to schedule a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value.
        return true;
    }
}

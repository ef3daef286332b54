/*
 * Concrete binding for the six-month amounts layout. mapBindings fills seven slots: slot 0 is the
 * root and slots 1 to 6 become the six month lines. The binding is then tagged on the root and
 * marked dirty. No variables are bound, so a rebind only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridalor.R;
import com.pridalor.ui.customComponents.compnents.dashboard.reports.StatusMonthAmountOfReportsLine;

public final class StatusMonthsBindingImpl extends StatusMonthsBaseBinding  {


    /**
     * Month n's id maps to slot n, so the constructor passes slots 1 to 6 straight into
     * statusMonth1 to statusMonth6.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.status_month_1, 1);
        VIEWS_WITH_IDS.put(R.id.status_month_2, 2);
        VIEWS_WITH_IDS.put(R.id.status_month_3, 3);
        VIEWS_WITH_IDS.put(R.id.status_month_4, 4);
        VIEWS_WITH_IDS.put(R.id.status_month_5, 5);
        VIEWS_WITH_IDS.put(R.id.status_month_6, 6);
    }

    public long mDirtyFlags = -1L;

    public StatusMonthsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six months.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }
    private StatusMonthsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,  (StatusMonthAmountOfReportsLine) bindings[1],  (StatusMonthAmountOfReportsLine) bindings[2],  (StatusMonthAmountOfReportsLine) bindings[3],  (StatusMonthAmountOfReportsLine) bindings[4],  (StatusMonthAmountOfReportsLine) bindings[5],  (StatusMonthAmountOfReportsLine) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding,this);
        // Marks the binding dirty and requests a rebind, whose pass here only resets mDirtyFlags
        // to 0.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
            // check never sees a half-written long.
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
        // Returns true for any id but keeps nothing.
        return true;
    }
}

/*
 * Binds the reports screen by locating its header toolbar, custom track container, custom track
 * and view pager, then passing the track, toolbar and pager to the parent. The container in slot 2
 * is mapped but kept in no field. The binding holds no variables, so its rebind cycle only raises
 * and clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ReportsFragmentBinding extends ReportsBindingBase  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.pridalor.R.id.reports_fragment_header, 1);
        VIEW_IDS.put(com.pridalor.R.id.reports_fragment_custom_track_container, 2);
        VIEW_IDS.put(com.pridalor.R.id.reports_fragment_custom_track, 3);
        VIEW_IDS.put(com.pridalor.R.id.reports_fragment_viewpager, 4);
    }

    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public ReportsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 for the root layout whose tag is cleared below, and 1 to 4 for VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }
    private ReportsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is track 3, toolbar 1, pager 4; the root ConstraintLayout at slot 0 only
        // has its tag cleared.
        super(bindingComponent, root
            , (com.pridalor.ui.customComponents.compnents.dashboard.reports.ReportsCustomTrack) bindings[3]
            , (com.pridalor.ui.customComponents.compnents.dashboard.TopToolbar) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.pridalor.R.id.dataBinding, this);
        // Sets the flag to 1 and asks for a rebind, so hasPendingBindings reports true from
        // construction until the first executeBindings.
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

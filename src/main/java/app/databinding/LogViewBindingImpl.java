/*
 * Binds the shake log item. mapBindings fills two slots, the root and the log text view. The root
 * is then tagged with this binding and marked dirty. No variables are bound, so executeBindings
 * only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridalor.R;

public final class LogViewBindingImpl extends LogViewBaseBinding  {


    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // R.id.logView goes to slot 1, which is passed as logText.
        VIEWS_WITH_IDS.put(R.id.logView, 1);
    }

    public long mDirtyFlags = -1L;

    public LogViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }
    private LogViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,  (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The plain tag on slot 0 is cleared just above, while this keyed tag links the root to
        // its binding.
        root.setTag(R.id.dataBinding,this);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable id, reporting that none was accepted; the other
        // bindings here return true instead.
        return false;
    }
}

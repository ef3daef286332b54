/*
 * Binds one message row: VIEW_IDS gives eight ids the slots 1 to 8, mapBindings fills a nine-slot
 * array from the row view, and the constructor passes five of them to the parent. The image,
 * report id container and report id title are found but kept in no field. mDirtyFlags is the only
 * state; it marks a pending rebind until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class MessageFragmentRecyclerItemBinding extends MessageFragmentRecyclerItemBaseBinding  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.pridalor.R.id.message_fragment_recycler_item_container, 1);
        VIEW_IDS.put(com.pridalor.R.id.message_fragment_recycler_item_image, 2);
        VIEW_IDS.put(com.pridalor.R.id.message_fragment_recycler_item_title, 3);
        VIEW_IDS.put(com.pridalor.R.id.message_fragment_recycler_item_text, 4);
        VIEW_IDS.put(com.pridalor.R.id.message_fragment_recycler_item_under_text, 5);
        VIEW_IDS.put(com.pridalor.R.id.message_fragment_recycler_report_id_container, 6);
        VIEW_IDS.put(com.pridalor.R.id.message_fragment_recycler_report_id_title, 7);
        VIEW_IDS.put(com.pridalor.R.id.message_fragment_recycler_report_id, 8);
    }

    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public MessageFragmentRecyclerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is slot 0 plus the eight mapped ids; a smaller count would leave no room for the
        // report id at slot 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }
    private MessageFragmentRecyclerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go container 1, text 4, title 3, under text 5, report id 8. The parent's second to
        // fifth arguments are all TextView, so a mix-up there compiles but binds the wrong views.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root lets a later lookup on this row view find this binding.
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

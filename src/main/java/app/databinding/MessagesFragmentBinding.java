/*
 * Binds the messages screen: VIEW_IDS assigns fourteen ids to slots 1 to 14, mapBindings fills a
 * fifteen-slot array from the inflated root, and the private constructor casts eight of those
 * slots into the parent's fields. The container, search icon and the no-messages images and texts
 * (slots 2, 5, 9, 10, 12 and 13) are located but not kept. The binding carries no variables;
 * mDirtyFlags is set to 1 by invalidateAll at construction and reset to 0 by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pridalor.ui.customComponents.compnents.dashboard.TopToolbar;

public final class MessagesFragmentBinding extends MessagesFragmentBaseBinding  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.pridalor.R.id.messages_fragment_header, 1);
        VIEW_IDS.put(com.pridalor.R.id.messages_fragment_container, 2);
        VIEW_IDS.put(com.pridalor.R.id.messages_fragment_search_bar_container, 3);
        VIEW_IDS.put(com.pridalor.R.id.messages_fragment_search_bar_editText, 4);
        VIEW_IDS.put(com.pridalor.R.id.messages_fragment_search_bar_search_image, 5);
        VIEW_IDS.put(com.pridalor.R.id.messages_fragment_search_bar_search_x, 6);
        VIEW_IDS.put(com.pridalor.R.id.messages_fragment_recycler, 7);
        VIEW_IDS.put(com.pridalor.R.id.messages_fragment_no_messages, 8);
        VIEW_IDS.put(com.pridalor.R.id.messages_fragment_no_messages_image, 9);
        VIEW_IDS.put(com.pridalor.R.id.messages_fragment_no_messages_text, 10);
        VIEW_IDS.put(com.pridalor.R.id.messages_fragment_no_messages_error, 11);
        VIEW_IDS.put(com.pridalor.R.id.messages_fragment_no_messages_error_image, 12);
        VIEW_IDS.put(com.pridalor.R.id.messages_fragment_no_messages_error_text, 13);
        VIEW_IDS.put(com.pridalor.R.id.messages_fragment_loading, 14);
    }

    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public MessagesFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 slots give room for index 14, the loading view, which is the highest index in
        // VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, VIEW_IDS));
    }
    private MessagesFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to parameter: header 1 as toolbar, loading 14, no-messages 8, no-messages error 11,
        // recycler 7, search container 3, search field 4, clear button 6.
        super(bindingComponent, root
            , (TopToolbar) bindings[1]
            , (com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[6]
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it, so a check never sees a half-finished update of the long value.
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
        // With zero observed fields, this callback has no field to react to and reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}

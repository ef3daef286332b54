/*
 * Builds the chat screen binding: mapBindings scans the inflated layout into an eight-slot array
 * using VIEW_IDS, the constructor picks the four views the parent keeps, and invalidateAll marks a
 * first rebind. With no variables, executeBindings only resets the pending flag, and setVariable
 * stores nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ChatWithOperatorFragmentBinding extends ChatWithOperatorFragmentBaseBinding  {

    /**
     * No id maps to slot 0; the constructor reads that slot as the chat layout itself.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.pridalor.R.id.chat_with_operator_fragment_recycler_view, 1);
        VIEW_IDS.put(com.pridalor.R.id.chat_with_operator_fragment_button_container_divider, 2);
        VIEW_IDS.put(com.pridalor.R.id.chat_with_operator_fragment_button_container, 3);
        VIEW_IDS.put(com.pridalor.R.id.chat_with_operator_fragment_button, 4);
        VIEW_IDS.put(com.pridalor.R.id.chat_with_operator_fragment_error_layout, 5);
        VIEW_IDS.put(com.pridalor.R.id.chat_with_operator_fragment_error_image, 6);
        VIEW_IDS.put(com.pridalor.R.id.chat_with_operator_fragment_error_text, 7);
    }

    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public ChatWithOperatorFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots cover indexes 0 through 7, the highest being the one VIEW_IDS gives the error
        // text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }
    private ChatWithOperatorFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 0, 1, 4 and 5 reach fields; the divider, button container, error image and
        // error text (slots 2, 3, 6 and 7) are located but not kept.
        super(bindingComponent, root
            , (com.pridalor.ui.customComponents.compnents.general.SlCustomSearchBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.chatWithOperatorLayout.setTag(null);
        // Stores this binding on the root under the dataBinding tag key, so a later lookup for
        // that view returns it instead of creating a new one.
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

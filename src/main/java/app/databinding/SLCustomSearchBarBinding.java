/*
 * Binds the search bar layout from four slots: the root in slot 0, the send button in slot 1, the
 * edit text container in slot 2 and the edit text in slot 3. The private constructor hands slots
 * 3, 2 and 1 to the base class in that order. As a result, the send button view becomes
 * sendButtonContainer and the edit text container becomes searchBarContainer. The constructor then
 * clears the root tag, stores the binding on the root and calls invalidateAll, which sets
 * searchBarDirtyFlags to 1 until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pridalor.R;

public final class SLCustomSearchBarBinding extends SLCustomSearchBarBaseBinding {

  @Nullable
  public static final SparseIntArray searchBarViewIds;
  static {
    searchBarViewIds = new SparseIntArray();
    searchBarViewIds.put(R.id.sl_custom_search_bar_send_button, 1);
    searchBarViewIds.put(R.id.sl_custom_search_bar_edit_text_container, 2);
    searchBarViewIds.put(R.id.sl_custom_search_bar_edit_text, 3);
  }

  public SLCustomSearchBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, searchBarViewIds));
  }
  private SLCustomSearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (android.widget.EditText) bindings[3]
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        searchBarDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (searchBarDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      searchBarDirtyFlags = 0;
    }

  }

  public  long searchBarDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id without keeping the value.
    return true;
  }
}

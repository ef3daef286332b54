/*
 * Binds the spinner recycler layout, whose root is a CardView holding one RecyclerView.
 * mapBindings fills two slots, the root and the recycler, and the recycler goes to
 * RecyclerViewBaseBinding. Construction clears the CardView's tag, records the binding on the root
 * and calls invalidateAll. spinnerRecyclerDirtyFlags then moves between 1 after invalidateAll and
 * 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.pridalor.R;

public final class SLCustomSpinnerRecyclerBinding extends RecyclerViewBaseBinding {

  @Nullable
  public static final SparseIntArray spinnerRecyclerViewIds;
  static {
    spinnerRecyclerViewIds = new SparseIntArray();
    spinnerRecyclerViewIds.put(R.id.sl_custom_spinner_recycler_view, 1);
  }

  public SLCustomSpinnerRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, spinnerRecyclerViewIds));
  }
  private SLCustomSpinnerRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root must be a CardView and slot 1 a RecyclerView; otherwise the casts throw during
    // construction.
    super(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    ((CardView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        spinnerRecyclerDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (spinnerRecyclerDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      spinnerRecyclerDirtyFlags = 0;
    }
  }

  /**
   * Any nonzero value, including this start value, makes hasPendingBindings return true.
   */
  public  long spinnerRecyclerDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}

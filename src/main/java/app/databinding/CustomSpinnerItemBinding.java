/*
 * Concrete binding for the spinner item layout. The public constructor gathers three view slots
 * with mapBindings, and the private one casts slot 1 to a View and slot 2 to a TextView for the
 * base class. It then clears the root's tag, records this binding on the root and calls
 * invalidateAll. spinnerDirtyFlags is the only state: invalidateAll sets it to 1, executeBindings
 * clears it and hasPendingBindings reads it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pridalor.R;

public final class CustomSpinnerItemBinding extends CustomSpinnerItemBaseBinding {

  @Nullable
  public static final SparseIntArray spinnerViewIds;
  static {
    spinnerViewIds = new SparseIntArray();
    spinnerViewIds.put(R.id.custom_spinner_item_bottom_line, 1);
    spinnerViewIds.put(R.id.custom_spinner_item_text, 2);
  }

  public CustomSpinnerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, spinnerViewIds));
  }
  private CustomSpinnerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        spinnerDirtyFlags = 0x1L;
    }
    // The flag is set under the lock, but the rebind is requested only after the lock is released.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (spinnerDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No view is updated here; the only effect is that hasPendingBindings becomes false.
      spinnerDirtyFlags = 0;
    }

  }

  public  long spinnerDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}

/*
 * Binds the report completion layout from three slots: the root ConstraintLayout in slot 0, a
 * FragmentContainerView in slot 1 and the loading view in slot 2. Only the loading view goes to
 * the base class. The constructor clears the root tag, stores the binding on the root and calls
 * invalidateAll. After that, valtaTroDirtyFlags stays 1 until executeBindings sets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.pridalor.R;
import com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView;

public final class ValtaTroActivityBinding extends ValtaTroActivityBaseBinding {

  @Nullable
  public static final SparseIntArray valtaTroViewIds;
  static {
    valtaTroViewIds = new SparseIntArray();
    valtaTroViewIds.put(R.id.report_completion_activity_framelayout, 1);
    valtaTroViewIds.put(R.id.report_completion_activity_loading, 2);
  }

  public ValtaTroActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: one for the root plus one for each id in valtaTroViewIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, valtaTroViewIds));
  }
  private ValtaTroActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (SLLoadingAnimationView) bindings[2]
        );
    // bound by id but not exposed as a field; only its type is checked
    FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        valtaTroDirtyFlags = 0x1L;
    }
    // The rebind is requested after the lock is released, so the request is not made while this
    // binding's monitor is held.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (valtaTroDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      valtaTroDirtyFlags = 0;
    }
  }

  public  long valtaTroDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pridalor.R;

/**
 * Binding of the terms-of-service screen (terms_of_service_activity_layout).
 */
public final class TermsOfServiceActivityLayoutBinding extends LoadingButtonBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, so the binding reports pending bindings until executeBindings first
   * clears the flags.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.terms_of_service_button, 1);
    sViewsWithIds.put(R.id.terms_of_service_loading, 2);
    sViewsWithIds.put(R.id.terms_of_service_text, 3);
  }

  public TermsOfServiceActivityLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: index 0 is the root layout and 1 to 3 hold the ids mapped above, in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private TermsOfServiceActivityLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes button, loading view and text, so the indexes must follow that
    // order and not the map's.
    super(bindingComponent, root, (com.pridalor.ui.customComponents.compnents.general.SLCustomButton) bindings[1], (com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView) bindings[2], (android.widget.TextView) bindings[3]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks the binding dirty and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No variables are bound, so a bind only clears the dirty flags.
      mDirtyFlags = 0;
    }
  }
}

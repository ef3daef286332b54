/*
 * Binds the spinner row of the report edit screen. Five child ids map to slots 1 to 5, and the
 * constructor hands the spinner layout and three text views to the base class; slot 3, the spinner
 * image, is mapped but not passed on. There are no variables, so rebinding only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ReportSpinnerBinding extends ThreeTextBaseBinding {
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_spinner_title, 1);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_spinner, 2);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_spinner_image, 3);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_spinner_text, 4);
    VIEW_ID_MAP.put(com.pridalor.R.id.report_edit_fragment_spinner_error_text, 5);
  }

  public long mDirtyFlags = -1L;

  public ReportSpinnerBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root at 0 plus the five mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_ID_MAP));
  }

  /**
   * Base arguments go in the order spinner layout (2), error text (5), text (4), title (1). The
   * three TextView casts share a type, so swapping their indexes would still compile and bind the
   * wrong text.
   */
  private ReportSpinnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[2], (TextView) bindings[5],
        (TextView) bindings[4], (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(com.pridalor.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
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

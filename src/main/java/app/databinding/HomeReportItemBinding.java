package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pridalor.R;

/**
 * Binding of one report card on the home strip (home_report_item).
 */
public final class HomeReportItemBinding extends HomeReportItemBaseBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 (all bits set), so the binding counts as pending until invalidateAll sets it to
   * 1.
   */
  private long mDirtyFlags = -1L;

  static {
    // Slots 1 to 7 follow the base constructor's parameter order. Changing either side means
    // changing both.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_report_item_image, 1);
    sViewsWithIds.put(R.id.home_report_item_content, 2);
    sViewsWithIds.put(R.id.home_report_item_title, 3);
    sViewsWithIds.put(R.id.home_report_item_badge, 4);
    sViewsWithIds.put(R.id.home_report_item_subtitle, 5);
    sViewsWithIds.put(R.id.home_report_item_detail_one, 6);
    sViewsWithIds.put(R.id.home_report_item_detail_two, 7);
  }

  public HomeReportItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is slot 0 for the root plus the seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private HomeReportItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (android.widget.ImageView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Tags the root so that DataBindingUtil.getBinding returns this binding.
    root.setTag(R.id.dataBinding, this);
    // Called last, after the fields and tags are set, so the first rebind sees a finished binding.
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
    // Reports every variable as set and stores none of them.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flags, because there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
}

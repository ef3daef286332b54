/*
 * Binds a loading layout made of a ConstraintLayout root and one ProgressBar to
 * LoadingLayoutBindingBase, and keeps only a pending-rebind flag. Two slots are mapped, the root
 * at 0 and the progress bar at 1, and they become loadingRoot and progressBar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LoadingLayoutBinding extends LoadingLayoutBindingBase {
  // view ids mapped to their index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(com.pridalor.R.id.loading_layout_progress_bar, 1);
  }

  public LoadingLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // 2 is one mapped id plus the root slot.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  // bindings holds the views found by mapBindings; index 0 is the root
  private LoadingLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (ProgressBar) bindings[1]
        );
    // loadingRoot is bindings[0], the root itself, so this clears the root's plain tag before the
    // binding is stored under the dataBinding key.
    this.loadingRoot.setTag(null);
    root.setTag(com.pridalor.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until executeBindings runs, because invalidateAll leaves the flag
        // at 1.
        if (this.dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 0x1L;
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

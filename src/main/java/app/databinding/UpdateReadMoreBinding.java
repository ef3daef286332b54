/*
 * Binds a read-more layout, with title, content and url texts inside a scroll view, to
 * UpdateReadMoreBindingBase, and tracks only a pending-rebind flag. Six slots are mapped and three
 * text views go to the base. Then the root tag is cleared, the binding is stored on the root and
 * invalidateAll is called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class UpdateReadMoreBinding extends UpdateReadMoreBindingBase {
  // view ids mapped to their index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(com.pridalor.R.id.update_read_more_scroll_view, 1);
    sViewsWithIds.put(com.pridalor.R.id.update_read_more_scroll_content, 2);
    sViewsWithIds.put(com.pridalor.R.id.update_read_more_title, 3);
    sViewsWithIds.put(com.pridalor.R.id.update_read_more_content, 4);
    sViewsWithIds.put(com.pridalor.R.id.update_read_more_url, 5);
  }

  public UpdateReadMoreBinding(DataBindingComponent bindingComponent, View root) {
    // 6 is five ids plus the root slot.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  // bindings holds the views found by mapBindings; index 0 is the root
  private UpdateReadMoreBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Example: update_read_more_content maps to 4, so bindings[4] becomes updateReadMoreContent,
    // the first base argument.
    super(bindingComponent, root
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(com.pridalor.R.id.dataBinding, this);
    // Marks the binding dirty and schedules a rebind once construction is complete.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Clearing the flag is all a rebind does here, since no variables exist.
        this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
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

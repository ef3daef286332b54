/*
 * Fills StatusItemBinding from an inflated status item. The id table assigns slots 1 to 5, and
 * mapBindings collects those views, with the root in slot 0, into a six-element array. The private
 * constructor then casts the slots into the base fields. A lock-guarded dirty flag tracks pending
 * passes, and each pass only resets that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pridalor.R;

public final class StatusItemBindingImpl extends StatusItemBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_item_container, 1);
    sViewsWithIds.put(R.id.status_item_dashed_container, 2);
    sViewsWithIds.put(R.id.status_item_number, 3);
    sViewsWithIds.put(R.id.status_item_text, 4);
    sViewsWithIds.put(R.id.status_item_image, 5);
  }

  public StatusItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 6 is one root slot plus the five table entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private StatusItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[1], (ImageView) bindings[5], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[4]
        );
    // The base constructor filled statusItemRoot from bindings[0], the same view as root. This
    // line clears that view's plain tag before the keyed binding tag is set on the next line.
    this.statusItemRoot.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // The lock guards the long flag against concurrent reads in hasPendingBindings, because Java
    // does not promise that plain writes to a long are atomic.
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}

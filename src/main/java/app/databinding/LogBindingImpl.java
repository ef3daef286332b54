/*
 * Binds the log screen's views to the fields of LogBinding; they are found through a 12-entry id
 * table, with the root in slot 0. Construction maps the tree once, hands the cast views to the
 * base class and schedules a first pass. Later passes only reset the dirty flag, because the
 * binding keeps no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalor.R;

public final class LogBindingImpl extends LogBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toggle_log, 1);
    sViewsWithIds.put(R.id.top_log, 2);
    sViewsWithIds.put(R.id.bottom_log, 3);
    sViewsWithIds.put(R.id.clear_log, 4);
    sViewsWithIds.put(R.id.share_log, 5);
    sViewsWithIds.put(R.id.close_log, 6);
    sViewsWithIds.put(R.id.search_log_layout, 7);
    sViewsWithIds.put(R.id.deleteButton, 8);
    sViewsWithIds.put(R.id.search_text_view, 9);
    sViewsWithIds.put(R.id.search_log, 10);
    sViewsWithIds.put(R.id.logTitle, 11);
    sViewsWithIds.put(R.id.logList, 12);
  }

  public LogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private LogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows LogBinding's constructor, not slot order. Slot 3 comes first, slot 8
    // is the ImageButton and slot 1 is the Switch.
    super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[6], (ImageButton) bindings[8], (RecyclerView) bindings[12], (TextView) bindings[11], (EditText) bindings[9], (TextView) bindings[5], (Switch) bindings[1], (TextView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    // requestRebind asks the base class to schedule executeBindings for later rather than run it
    // now, so repeated calls before that pass share one pass.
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
    // Every report of a field change is answered false, so none of them triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id is accepted and its value dropped, so every setVariable call looks successful to
    // callers.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Clearing the flag under the lock pairs with the locked read in hasPendingBindings, so a
        // finished pass is seen as finished on any thread.
        mDirtyFlags = 0;
    }
  }
}

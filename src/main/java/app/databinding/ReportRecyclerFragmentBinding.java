/*
 * Binds a layout that holds a RecyclerView and an empty-list container with an image and a text.
 * mapBindings fills five slots, but only the RecyclerView in slot 1 goes to the
 * RecyclerBaseBinding superclass. Slots 2 to 4 are cast to locals and then dropped. The dirty flag
 * is set to 1 by invalidateAll, cleared by executeBindings and read by hasPendingBindings.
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

public final class ReportRecyclerFragmentBinding extends RecyclerBaseBinding {

  @Nullable
  public static final SparseIntArray reportRecyclerViewIds;
  static {
    reportRecyclerViewIds = new SparseIntArray();
    reportRecyclerViewIds.put(R.id.report_recycler_fragment_recycler, 1);
    reportRecyclerViewIds.put(R.id.report_recycler_empty_list_container, 2);
    reportRecyclerViewIds.put(R.id.report_recycler_empty_list_image, 3);
    reportRecyclerViewIds.put(R.id.report_recycler_empty_list_text, 4);
  }

  public ReportRecyclerFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, reportRecyclerViewIds));
  }
  private ReportRecyclerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    // bound by id but not exposed as fields; only their types are checked
    ConstraintLayout emptyListContainer = (ConstraintLayout) bindings[2];
    ImageView emptyListImage = (ImageView) bindings[3];
    TextView emptyListText = (TextView) bindings[4];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Storing the binding on the root lets the library find it again from the view; this happens
    // after the root's tag has been cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // A value of 1 keeps hasPendingBindings true until the next executeBindings runs.
        reportRecyclerDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (reportRecyclerDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      reportRecyclerDirtyFlags = 0;
    }
  }

  public  long reportRecyclerDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is reported as accepted, and the value is discarded.
    return true;
  }
}

/*
 * Binds a layout made of a root ConstraintLayout, an image button, a guideline and two texts, and
 * hands three of those views to the ImageTextPairBaseBinding superclass. The public constructor
 * collects the views with mapBindings. The private constructor casts them, passes them on, then
 * tags the root and marks the binding dirty. trackDirtyFlags is the only state: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.pridalor.R;

public final class CustomReportsTrackBinding extends ImageTextPairBaseBinding {

  @Nullable
  public static final SparseIntArray trackViewIds;
  static {
    // Maps each view id to its slot in the array that mapBindings returns; slot 0 holds the root,
    // so these 4 ids need an array of 5.
    trackViewIds = new SparseIntArray();
    trackViewIds.put(R.id.custom_reports_track_button, 1);
    trackViewIds.put(R.id.custom_reports_track_guideline, 2);
    trackViewIds.put(R.id.custom_reports_track_end_text, 3);
    trackViewIds.put(R.id.custom_reports_track_start_text, 4);
  }

  public CustomReportsTrackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, trackViewIds));
  }
  private CustomReportsTrackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are passed out of id order: button (1), end text (3), start text (4). A view whose
    // type does not match its cast throws ClassCastException during construction.
    super(bindingComponent, root, (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // bound by id but not exposed as a field; only its type is checked
    Guideline guideline = (Guideline) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        trackDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (trackDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      trackDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces that with 1; any
   * nonzero value counts as pending.
   */
  public  long trackDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}

/*
 * Binds the report car info item. mapBindings fills six slots: the root in slot 0 and the five ids
 * in slots 1 to 5. The private constructor passes four of them to the base class and keeps the
 * container only as a cast local. It then clears the root tag, records the binding on the root and
 * calls invalidateAll. reportCarInfoDirtyFlags is the only state: invalidateAll sets it to 1,
 * executeBindings clears it and hasPendingBindings tests it under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pridalor.R;

public final class ReportCarInfoItemBinding extends ReportCarInfoItemBaseBinding {

  @Nullable
  public static final SparseIntArray reportCarInfoViewIds;
  static {
    reportCarInfoViewIds = new SparseIntArray();
    reportCarInfoViewIds.put(R.id.report_car_info_item_container, 1);
    reportCarInfoViewIds.put(R.id.report_car_info_item_title, 2);
    reportCarInfoViewIds.put(R.id.report_car_info_item_data, 3);
    reportCarInfoViewIds.put(R.id.report_car_info_item_image, 4);
    reportCarInfoViewIds.put(R.id.report_car_info_item_underscore, 5);
  }

  public ReportCarInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, reportCarInfoViewIds));
  }
  private ReportCarInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 (data) becomes dataText, slot 4 (image) the main image, slot 2 (title) titleText and
    // slot 5 (underscore) underscoreImage, matching the base constructor's parameter order.
    super(bindingComponent, root
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        );
    // bound by id but not exposed as a field; only its type is checked
    ConstraintLayout reportCarInfoContainer = (ConstraintLayout) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        reportCarInfoDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (reportCarInfoDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      reportCarInfoDirtyFlags = 0;
    }
  }

  public  long reportCarInfoDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variable id and stores nothing.
    return true;
  }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pridalor.R;

/**
 * Binding of the volunteer agreement form (report_volentier_agreement_fragment_layout).
 */
public final class ReportVolentierAgreementFragmentLayoutBinding extends FormBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts nonzero so a rebind counts as pending. The constructor sets it to 1 through
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Indexes 1 to 19 go to the mapped views, and index 0 is the root. Adding a view needs a new
    // index, a larger array in mapBindings, and a matching cast in the constructor.
    sViewsWithIds.put(R.id.report_volentier_agreement_header, 1);
    sViewsWithIds.put(R.id.report_volentier_agreement_id_edittext, 2);
    sViewsWithIds.put(R.id.report_volentier_agreement_loading, 3);
    sViewsWithIds.put(R.id.report_volentier_agreement_send_button, 4);
    sViewsWithIds.put(R.id.report_volentier_agreement_toolbar, 5);
    sViewsWithIds.put(R.id.report_volentier_agreement_label_one, 6);
    sViewsWithIds.put(R.id.report_volentier_agreement_label_two, 7);
    sViewsWithIds.put(R.id.report_volentier_agreement_label_three, 8);
    sViewsWithIds.put(R.id.report_volentier_agreement_label_four, 9);
    sViewsWithIds.put(R.id.report_volentier_agreement_label_five, 10);
    sViewsWithIds.put(R.id.report_volentier_agreement_label_six, 11);
    sViewsWithIds.put(R.id.report_volentier_agreement_label_seven, 12);
    sViewsWithIds.put(R.id.report_volentier_agreement_label_eight, 13);
    sViewsWithIds.put(R.id.report_volentier_agreement_label_nine, 14);
    sViewsWithIds.put(R.id.report_volentier_agreement_label_ten, 15);
    sViewsWithIds.put(R.id.report_volentier_agreement_label_eleven, 16);
    sViewsWithIds.put(R.id.report_volentier_agreement_label_twelve, 17);
    sViewsWithIds.put(R.id.report_volentier_agreement_label_thirteen, 18);
    sViewsWithIds.put(R.id.report_volentier_agreement_label_fourteen, 19);
  }

  public ReportVolentierAgreementFragmentLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is the root plus the 19 mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }

  private ReportVolentierAgreementFragmentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the FormBinding constructor's order. That order is header, id edit
    // text, loading, send button, toolbar, then labels one to fourteen at indexes 6 to 19.
    super(bindingComponent, root, (android.widget.TextView) bindings[1], (com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox) bindings[2], (com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView) bindings[3], (com.pridalor.ui.customComponents.compnents.general.SLCustomButton) bindings[4], (com.pridalor.ui.customComponents.compnents.general.InnerActivityTopToolbar) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[19]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 1 marks the single pending flag, and executeBindings clears it.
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
    // Accepts any id without storing the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flag is cleared. No view value is written here.
      mDirtyFlags = 0;
    }
  }
}

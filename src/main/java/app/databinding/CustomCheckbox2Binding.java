/*
 * Binds a layout holding a label and a radio group with two radio buttons to the fields of
 * CustomCheckbox2BindingBase, with no variables to apply. The constructor maps the four ids into a
 * five-slot array and hands slots 3, 4, 2 and 1 to the base in its parameter order. It then clears
 * the root tag, stores the binding on the root and marks it dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CustomCheckbox2Binding extends CustomCheckbox2BindingBase {
  // view ids mapped to their index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Pending-rebind flag: -1 at first, 1 after invalidateAll, 0 after executeBindings.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(com.pridalor.R.id.sl_custom_checkbox_2_options_text, 1);
    sViewsWithIds.put(com.pridalor.R.id.sl_custom_checkbox_2_options_radio_group, 2);
    sViewsWithIds.put(com.pridalor.R.id.sl_custom_checkbox_2_options_radio_1, 3);
    sViewsWithIds.put(com.pridalor.R.id.sl_custom_checkbox_2_options_radio_2, 4);
  }

  public CustomCheckbox2Binding(DataBindingComponent bindingComponent, View root) {
    // 5 is four ids plus the root slot; an id put at index 5 would need this raised to 6.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // bindings holds the views found by mapBindings; index 0 is the root
  private CustomCheckbox2Binding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Example: the options text id maps to 1, so bindings[1] becomes optionsText, the last base
    // argument.
    super(bindingComponent, root
        , (RadioButton) bindings[3]
        , (RadioButton) bindings[4]
        , (RadioGroup) bindings[2]
        , (TextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(com.pridalor.R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Does nothing but clear the flag, so hasPendingBindings turns false once a rebind runs.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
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

  /**
   * Reports no change for any field; the base was given 0 observed fields.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}

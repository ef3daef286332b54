/*
 * Binds the round button layout from four slots: the root ConstraintLayout in slot 0, then a
 * background image, a two-letter text and an image. All four go to the TextImageLayoutBaseBinding
 * superclass, and the root tag is then cleared through its layoutContainer field.
 * roundButtonDirtyFlags is the only state; it is 1 after invalidateAll and 0 after
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pridalor.R;

public final class SLCustomRoundButtonBinding extends TextImageLayoutBaseBinding {

  @Nullable
  public static final SparseIntArray roundButtonViewIds;
  static {
    roundButtonViewIds = new SparseIntArray();
    roundButtonViewIds.put(R.id.sl_custom_round_button_background, 1);
    roundButtonViewIds.put(R.id.sl_custom_round_button_2_letters, 2);
    roundButtonViewIds.put(R.id.sl_custom_round_button_image, 3);
  }

  public SLCustomRoundButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, roundButtonViewIds));
  }
  private SLCustomRoundButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order is text (slot 2), background image (slot 1), root (slot 0), image (slot
    // 3). A view of another type under one of these ids fails its cast here.
    super(bindingComponent, root, (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[3]
        );
    this.layoutContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        roundButtonDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (roundButtonDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      roundButtonDirtyFlags = 0;
    }
  }

  /**
   * The all-ones start value is replaced by 1 before the constructor returns, because
   * invalidateAll runs last in it.
   */
  public  long roundButtonDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}

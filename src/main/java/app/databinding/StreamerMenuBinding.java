/*
 * Binds the streamer menu button. Four child ids fill slots 1 to 4 and the root fills slot 0, and
 * all five reach the base class. Rebinding only clears the dirty flag, because there are no
 * variables.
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
import androidx.databinding.ViewDataBinding;

public final class StreamerMenuBinding extends StreamerMenuBaseBinding {
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    // The id named button_layout goes to slot 1, which the constructor passes as
    // buttonBackgroundLayout. The buttonLayout field instead gets the root at slot 0.
    VIEW_ID_MAP.put(com.pridalor.R.id.sl_streamer_menu_button_layout, 1);
    VIEW_ID_MAP.put(com.pridalor.R.id.sl_streamer_menu_button_background, 2);
    VIEW_ID_MAP.put(com.pridalor.R.id.sl_streamer_menu_button_image, 3);
    VIEW_ID_MAP.put(com.pridalor.R.id.sl_streamer_menu_botton_text, 4);
  }

  public long mDirtyFlags = -1L;

  public StreamerMenuBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
  }

  /**
   * Traced: slots 4, 2, 0, 3 and 1 become titleText, buttonShapeView, buttonLayout, buttonImage
   * and buttonBackgroundLayout.
   */
  private StreamerMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[4], (View) bindings[2], (ConstraintLayout) bindings[0],
        (ImageView) bindings[3], (ConstraintLayout) bindings[1]);
    // buttonLayout is the root, so this clears the root's plain tag.
    this.buttonLayout.setTag(null);
    root.setTag(com.pridalor.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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

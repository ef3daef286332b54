/*
 * Concrete binding for a menu item. mapBindings collects the four child views by id, and the
 * constructor passes slots 1 to 4 to the base in the order image, badge, text, underline; the root
 * slot is only untagged. With no variables, invalidateAll and executeBindings just set and clear
 * the dirty flag.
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

public final class MenuItemBinding extends MenuItemBaseBinding {
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    VIEW_ID_MAP.put(com.pridalor.R.id.menu_item_image, 1);
    VIEW_ID_MAP.put(com.pridalor.R.id.menu_item_notification_count, 2);
    VIEW_ID_MAP.put(com.pridalor.R.id.menu_item_text, 3);
    VIEW_ID_MAP.put(com.pridalor.R.id.menu_item_underline, 4);
  }

  /**
   * Starts at -1, with all bits set, so hasPendingBindings reports true even before the
   * constructor's invalidateAll sets it to 1.
   */
  public long mDirtyFlags = -1L;

  public MenuItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
  }

  private MenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
        (ImageView) bindings[4]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under the dataBinding key, which is how the data binding
    // library finds an existing binding for a view.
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

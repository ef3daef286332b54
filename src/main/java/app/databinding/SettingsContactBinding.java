/*
 * Binds the contact section of the settings screen. Two arrow rows are found by id and given to
 * the base class. The binding then clears the root's plain tag, registers itself on the root and
 * schedules a rebind that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridalor.ui.customComponents.compnents.settings.SLSettingsMenuArrowItem;

public final class SettingsContactBinding extends SettingsArrowItemsBaseBinding {
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    VIEW_ID_MAP.put(com.pridalor.R.id.settings_contact_us_email_container, 1);
    VIEW_ID_MAP.put(com.pridalor.R.id.settings_contact_us_whatsapp_container, 2);
  }

  public long mDirtyFlags = -1L;

  public SettingsContactBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 3 covers the root at slot 0 and the two rows at slots 1 and 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_ID_MAP));
  }

  private SettingsContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1, the email container, goes first and slot 2, the other contact container, second.
    // Both casts are SLSettingsMenuArrowItem, so a swap would compile and bind each field to the
    // other row.
    super(bindingComponent, root, (SLSettingsMenuArrowItem) bindings[1], (SLSettingsMenuArrowItem) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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

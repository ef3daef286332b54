/*
 * Binds the main settings layout by mapping six row ids to slots, then passing those slots to the
 * base class in its parameter order, which differs from the slot order. No variables exist, so
 * invalidateAll and executeBindings only set and clear the dirty flag.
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
import com.pridalor.ui.customComponents.compnents.settings.SLSettingsMenuSwitchItem;

public final class SettingsMainBinding extends SettingsMainBaseBinding {
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    // Slot numbers follow this listing, not the base parameters. For example, the identify row is
    // slot 1 but the third base argument.
    VIEW_ID_MAP.put(com.pridalor.R.id.settings_main_identify_container, 1);
    VIEW_ID_MAP.put(com.pridalor.R.id.settings_main_notifications_container, 2);
    VIEW_ID_MAP.put(com.pridalor.R.id.settings_main_voice_activation_container, 3);
    VIEW_ID_MAP.put(com.pridalor.R.id.settings_main_bluetooth_button_container, 4);
    VIEW_ID_MAP.put(com.pridalor.R.id.settings_main_sound_button_container, 5);
    VIEW_ID_MAP.put(com.pridalor.R.id.settings_main_contact_container, 6);
  }

  public long mDirtyFlags = -1L;

  public SettingsMainBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 7 holds the root at slot 0 and the six rows at slots 1 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_ID_MAP));
  }

  /**
   * Traced: the base order bluetooth, contact, identify, notifications, sound, voice activation
   * becomes slots 4, 6, 1, 2, 5, 3, matching the ids put at those slots above.
   */
  private SettingsMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (SLSettingsMenuSwitchItem) bindings[4], (SLSettingsMenuArrowItem) bindings[6],
        (SLSettingsMenuArrowItem) bindings[1], (SLSettingsMenuSwitchItem) bindings[2],
        (SLSettingsMenuSwitchItem) bindings[5], (SLSettingsMenuSwitchItem) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets the library look up this binding from the root later.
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

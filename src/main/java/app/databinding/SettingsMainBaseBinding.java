/*
 * Base binding for the main settings screen that holds its six rows as final fields: four
 * SLSettingsMenuSwitchItem rows and two SLSettingsMenuArrowItem rows.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pridalor.ui.customComponents.compnents.settings.SLSettingsMenuArrowItem;
import com.pridalor.ui.customComponents.compnents.settings.SLSettingsMenuSwitchItem;

public abstract class SettingsMainBaseBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final SLSettingsMenuSwitchItem bluetoothItem;

  @NonNull
  public final SLSettingsMenuArrowItem contactItem;

  @NonNull
  public final SLSettingsMenuArrowItem identifyItem;

  @NonNull
  public final SLSettingsMenuSwitchItem notificationsItem;

  @NonNull
  public final SLSettingsMenuSwitchItem soundItem;

  @NonNull
  public final SLSettingsMenuSwitchItem voiceActivationItem;

  /**
   * Stores each argument in the field of the same name. Four parameters share the switch type and
   * two share the arrow type, so a subclass can swap two of the same type without a compile error.
   * The 0 passed on matches LOCAL_FIELD_COUNT, since no observable fields are tracked.
   */
  public SettingsMainBaseBinding(Object _bindingComponent, View _root,
      SLSettingsMenuSwitchItem bluetoothItem, SLSettingsMenuArrowItem contactItem,
      SLSettingsMenuArrowItem identifyItem, SLSettingsMenuSwitchItem notificationsItem,
      SLSettingsMenuSwitchItem soundItem, SLSettingsMenuSwitchItem voiceActivationItem) {
    super(_bindingComponent, _root, 0);
    this.bluetoothItem = bluetoothItem;
    this.contactItem = contactItem;
    this.identifyItem = identifyItem;
    this.notificationsItem = notificationsItem;
    this.soundItem = soundItem;
    this.voiceActivationItem = voiceActivationItem;
  }
}

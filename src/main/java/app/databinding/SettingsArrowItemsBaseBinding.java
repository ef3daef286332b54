/*
 * Abstract holder for two SLSettingsMenuArrowItem views passed in through the constructor. It
 * declares no inflate method and asks the library for no local fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pridalor.ui.customComponents.compnents.settings.SLSettingsMenuArrowItem;

public abstract class SettingsArrowItemsBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final SLSettingsMenuArrowItem firstArrowItem;

  @NonNull
  public final SLSettingsMenuArrowItem secondArrowItem;

  static {
    DEFAULT_VALUE = 0;
  }

  public SettingsArrowItemsBaseBinding(Object _bindingComponent, View _root,
      SLSettingsMenuArrowItem firstArrowItem,
      SLSettingsMenuArrowItem secondArrowItem) {
    super(_bindingComponent, _root, 0);
    this.firstArrowItem = firstArrowItem;
    this.secondArrowItem = secondArrowItem;
  }
}

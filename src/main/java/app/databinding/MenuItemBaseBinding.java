/*
 * Base binding for a dashboard menu item that holds its image, label, badge and underline views.
 * inflate() creates it from the dashboard menu item layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import com.pridalor.R;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public abstract class MenuItemBaseBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final ImageView menuItemImage;

  @NonNull
  public final TextView menuItemText;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView underline;

  /**
   * The second argument, named notificationCount, is stored as badge. Callers pass views in the
   * order image, badge, text, underline, not in the field order.
   */
  public MenuItemBaseBinding(Object _bindingComponent, View _root,
      ImageView menuItemImage, TextView notificationCount, TextView menuItemText,
      ImageView underline) {
    super(_bindingComponent, _root, 0);
    this.menuItemImage = menuItemImage;
    this.badge = notificationCount;
    this.menuItemText = menuItemText;
    this.underline = underline;
  }

  @NonNull
  public static MenuItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_menu_item, root, attachToRoot, null);
  }
}

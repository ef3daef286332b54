/*
 * Abstract holder for the dashboard menu views: a root ConstraintLayout, an icon and four
 * DashboardMenuItem views. It has no inflate method and asks for no local fields.
 * DashboardActivityBinding reaches it through its dashboardMenu field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pridalor.ui.customComponents.compnents.dashboard.DashboardMenuItem;

public abstract class DashboardMenuItemsBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dashboardIcon;

  @NonNull
  public final ConstraintLayout dashboardRoot;

  @NonNull
  public final DashboardMenuItem menuEyeItem;

  @NonNull
  public final DashboardMenuItem menuReportsItem;

  @NonNull
  public final DashboardMenuItem menuHomeItem;

  @NonNull
  public final DashboardMenuItem menuMessagesItem;

  public DashboardMenuItemsBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout dashboardRoot, ImageView dashboardIcon,
      DashboardMenuItem menuEyeItem, DashboardMenuItem menuHomeItem,
      DashboardMenuItem menuMessagesItem, DashboardMenuItem menuReportsItem) {
    // The menu items arrive in the order eye, home, messages, reports, which differs from the
    // field order, so callers must follow the parameter list.
    super(_bindingComponent, _root, 0);
    this.dashboardRoot = dashboardRoot;
    this.dashboardIcon = dashboardIcon;
    this.menuEyeItem = menuEyeItem;
    this.menuHomeItem = menuHomeItem;
    this.menuMessagesItem = menuMessagesItem;
    this.menuReportsItem = menuReportsItem;
  }
}

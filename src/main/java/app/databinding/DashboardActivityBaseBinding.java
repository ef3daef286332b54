/*
 * Abstract holder for the dashboard_activity layout: a ConstraintLayout exposed as loader and the
 * binding of an included menu. It also has an inflate that creates the layout without a parent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import com.pridalor.R;

/**
 * Base for the dashboard, holding the loading layout and an included menu binding.
 */
public abstract class DashboardActivityBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final DashboardMenuItemsBaseBinding dashboardMenu;

  @NonNull
  public final ConstraintLayout loader;

  static {
    DEFAULT_VALUE = 0;
  }

  public DashboardActivityBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, DashboardMenuItemsBaseBinding dashboardMenu) {
    // The third argument asks the library for one local field slot, while the other base classes
    // here ask for none.
    super(_bindingComponent, _root, 1);
    // The constructor parameter rootLayout is what ends up in loader; the concrete binding fills
    // it from the dashboard_loading_layout slot.
    this.loader = rootLayout;
    this.dashboardMenu = dashboardMenu;
  }

  @NonNull
  public static DashboardActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_activity, null, false, null);
  }
}

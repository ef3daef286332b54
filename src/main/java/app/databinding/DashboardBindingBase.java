package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the dashboard views; the concrete subclass pulls them out of the mapped bindings array.
 */
public abstract class DashboardBindingBase extends ViewDataBinding {
  // set during class initialization
  public static final int CLASS_INIT;

  /**
   * All view fields are final and set once in the constructor; any of them may be null if the
   * layout lacks the id.
   */
  public final android.widget.ImageView dashboardFilter;

  public final androidx.constraintlayout.widget.ConstraintLayout dashboardFilterNumContainer;

  public final android.widget.TextView dashboardFilterNumText;

  public final android.widget.ImageView dashboardSettings;

  public final android.widget.TextView dashboardUnderTitleText;

  public final android.widget.TextView dashboardWelcomeText;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  static {
    CLASS_INIT = 0;
  }

  public DashboardBindingBase(Object bindingComponent,
      View root, ImageView dashboardFilter,
      ConstraintLayout dashboardFilterNumContainer,
      TextView dashboardFilterNumText,
      ImageView dashboardSettings,
      TextView dashboardUnderTitleText,
      TextView dashboardWelcomeText,
      ConstraintLayout rootLayout) {
    // The final 0 is the count of observed local fields; this layout observes none.
    super(bindingComponent, root, 0);
    this.dashboardFilter = dashboardFilter;
    this.dashboardFilterNumContainer = dashboardFilterNumContainer;
    this.dashboardFilterNumText = dashboardFilterNumText;
    this.dashboardSettings = dashboardSettings;
    this.dashboardUnderTitleText = dashboardUnderTitleText;
    this.dashboardWelcomeText = dashboardWelcomeText;
    this.rootLayout = rootLayout;
  }
}

/*
 * Holds seven toolbar views as final fields and inflates top_toolbar into a binding of this type.
 * The constructor's parameters carry the dashboard id names while the fields use shorter names, so
 * the assignments below are the only record of which view becomes which field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import com.pridalor.R;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public abstract class TopToolbarBindingBase extends ViewDataBinding {
  // set during class initialization
  public static final int CLASS_INIT;

  public final android.widget.ImageView filterButton;

  public final androidx.constraintlayout.widget.ConstraintLayout filterNumContainer;

  public final android.widget.TextView filterNumText;

  public final android.widget.ImageView settingsButton;

  public final android.widget.TextView underTitleText;

  public final android.widget.TextView welcomeText;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  static {
    CLASS_INIT = 0;
  }

  public TopToolbarBindingBase(Object bindingComponent,
      View root, ImageView dashboardFilter,
      ConstraintLayout dashboardFilterNumContainer,
      TextView dashboardFilterNumText,
      ImageView dashboardSettings,
      TextView dashboardUnderTitleText,
      TextView dashboardWelcomeText,
      ConstraintLayout rootLayout) {
    // 0 observable fields, so ViewDataBinding watches nothing for this layout.
    super(bindingComponent, root, 0);
    this.filterButton = dashboardFilter;
    this.filterNumContainer = dashboardFilterNumContainer;
    this.filterNumText = dashboardFilterNumText;
    // The dashboardSettings parameter, not the first argument, feeds settingsButton; callers must
    // keep the parameter order.
    this.settingsButton = dashboardSettings;
    this.underTitleText = dashboardUnderTitleText;
    this.welcomeText = dashboardWelcomeText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static TopToolbarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.top_toolbar, root, attachToRoot, null);
  }
}

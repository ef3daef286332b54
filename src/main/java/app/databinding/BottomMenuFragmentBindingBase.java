package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pridalor.R;

/**
 * Binding of the bottom-menu screen frame (base_bottom_menu_activity_layout).
 */
public abstract class BottomMenuFragmentBindingBase extends ViewDataBinding {
  /**
   * Every field is non-null, so the subclass must find each of these views in the layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.FrameLayout frame;

  @NonNull
  public final com.pridalor.ui.customComponents.compnents.general.InnerActivityTopToolbar toolbar;

  @NonNull
  public final android.view.View headerView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView loadingView;

  /**
   * Views arrive in this parameter order and are stored once in final fields.
   */
  protected BottomMenuFragmentBindingBase(Object _bindingComponent, View _root,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.FrameLayout frame,
      com.pridalor.ui.customComponents.compnents.general.InnerActivityTopToolbar toolbar,
      android.view.View headerView,
      android.widget.TextView titleText,
      com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView loadingView) {
    // 0 observable local fields, so nothing here is watched for changes.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.frame = frame;
    this.toolbar = toolbar;
    this.headerView = headerView;
    this.titleText = titleText;
    this.loadingView = loadingView;
  }

  @NonNull
  public static BottomMenuFragmentBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and no binding component, so the root's layout params are not
    // resolved against a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.base_bottom_menu_activity_layout, null, false, null);
  }
}

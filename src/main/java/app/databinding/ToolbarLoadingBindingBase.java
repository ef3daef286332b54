/*
 * Holds four views as final fields: a root layout, a content frame, an inner toolbar and a loading
 * animation view. It also inflates base_menu_activity_layout into a binding of this type. The
 * constructor stores the views it receives in a fixed order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pridalor.ui.customComponents.compnents.general.InnerActivityTopToolbar;
import com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import com.pridalor.R;

public abstract class ToolbarLoadingBindingBase extends ViewDataBinding {
  // set during class initialization
  public static final int CLASS_INIT;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final android.widget.FrameLayout frame;

  public final InnerActivityTopToolbar toolbar;

  public final SLLoadingAnimationView firstLoadingAnimation;

  static {
    CLASS_INIT = 0;
  }

  public ToolbarLoadingBindingBase(Object bindingComponent,
      View root, ConstraintLayout rootLayout,
      FrameLayout frame, InnerActivityTopToolbar toolbar,
      SLLoadingAnimationView firstLoadingAnimation) {
    // The 0 tells ViewDataBinding that no observable fields exist.
    super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
    this.frame = frame;
    this.toolbar = toolbar;
    this.firstLoadingAnimation = firstLoadingAnimation;
  }

  @NonNull
  public static ToolbarLoadingBindingBase inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.base_menu_activity_layout, null, false, null);
  }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridalor.R;

/**
 * Binding of the inner screens' top toolbar (inner_activity_top_toolbar).
 */
public abstract class InnerActivityTopToolbarBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The subtitle and title parameters are both TextViews, so swapping them still compiles.
   */
  protected InnerActivityTopToolbarBinding(Object _bindingComponent, View _root,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.ImageView backButton,
      android.widget.TextView subtitleText,
      android.widget.TextView titleText) {
    // 0 observable local fields, so no field change schedules a rebind.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static InnerActivityTopToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the other inflate helpers here, this one passes the parent and attach flag through.
    // The result is still this toolbar's binding when attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.inner_activity_top_toolbar, root, attachToRoot, null);
  }
}

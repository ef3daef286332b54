/*
 * Base binding for a streamer menu button that keeps its outer and inner layouts, the shape view,
 * the image and the title. inflate() creates it from the button layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import com.pridalor.R;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public abstract class StreamerMenuBaseBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final ConstraintLayout buttonBackgroundLayout;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final View buttonShapeView;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter backgroundView is stored as buttonShapeView. The parameters run title, shape
   * view, button layout, image, background layout, which differs from the field order, so callers
   * must follow the parameter list.
   */
  public StreamerMenuBaseBinding(Object _bindingComponent, View _root,
      TextView titleText, View backgroundView, ConstraintLayout buttonLayout,
      ImageView buttonImage, ConstraintLayout buttonBackgroundLayout) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.buttonShapeView = backgroundView;
    this.buttonLayout = buttonLayout;
    this.buttonImage = buttonImage;
    this.buttonBackgroundLayout = buttonBackgroundLayout;
  }

  @NonNull
  public static StreamerMenuBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sl_streamer_menu_button, root, attachToRoot, null);
  }
}

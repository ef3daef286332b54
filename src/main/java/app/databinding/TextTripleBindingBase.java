/*
 * Holds a root ConstraintLayout and three TextViews as final fields and inflates
 * sl_custom_date_picker into a binding of this type.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import com.pridalor.R;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public abstract class TextTripleBindingBase extends ViewDataBinding {
  // set during class initialization
  public static final int CLASS_INIT;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final android.widget.TextView actionText;

  public final android.widget.TextView subtitleText;

  public final android.widget.TextView titleText;

  static {
    CLASS_INIT = 0;
  }

  public TextTripleBindingBase(Object bindingComponent,
      View root, ConstraintLayout rootLayout,
      TextView actionText,
      TextView subtitleText,
      TextView titleText) {
    // Passing 0 leaves ViewDataBinding with no observable fields to watch.
    super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
    this.actionText = actionText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static TextTripleBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sl_custom_date_picker, root, attachToRoot, null);
  }
}

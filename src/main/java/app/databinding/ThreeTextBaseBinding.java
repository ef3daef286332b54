/*
 * Abstract holder for three TextViews and their ConstraintLayout, with an inflate that builds the
 * sl_custum_spinner_layout layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import com.pridalor.R;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public abstract class ThreeTextBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView thirdText;

  static {
    DEFAULT_VALUE = 0;
  }

  public ThreeTextBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout titleLayout, TextView firstText, TextView secondText, TextView thirdText) {
    // The parameter order is the layout, then the first, second and third texts. The fields are
    // declared in a different order, so callers must follow this list.
    super(_bindingComponent, _root, 0);
    this.titleLayout = titleLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  public static ThreeTextBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The result is cast to this type, so the cast fails if that layout's binding is not a
    // subclass of this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sl_custum_spinner_layout, root, attachToRoot, null);
  }
}

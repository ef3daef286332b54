/*
 * Abstract holder for the two views of the custom_spinner_item layout, a bottom line and a text,
 * with a static inflate that returns the binding for that layout. Subclasses supply the views
 * through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import com.pridalor.R;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public abstract class CustomSpinnerItemBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final View spinnerBottomLine;

  @NonNull
  public final TextView spinnerText;

  static {
    DEFAULT_VALUE = 0;
  }

  public CustomSpinnerItemBaseBinding(Object _bindingComponent, View _root,
      View spinnerBottomLine, TextView spinnerText) {
    super(_bindingComponent, _root, 0);
    this.spinnerBottomLine = spinnerBottomLine;
    this.spinnerText = spinnerText;
  }

  @NonNull
  public static CustomSpinnerItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attachToRoot go straight to layout inflation, so a null parent with false
    // gives an unattached view tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.custom_spinner_item, root, attachToRoot, null);
  }
}

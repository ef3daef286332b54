/*
 * Abstract holder for the report_completion_activity layout, exposing only an
 * SLLoadingAnimationView as loadingView. inflate creates that layout with no parent and returns it
 * as this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView;
import android.view.LayoutInflater;
import com.pridalor.R;

public abstract class ValtaTroActivityBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final SLLoadingAnimationView loadingView;

  static {
    DEFAULT_VALUE = 0;
  }

  public ValtaTroActivityBaseBinding(Object _bindingComponent, View _root,
      SLLoadingAnimationView loadingView) {
    super(_bindingComponent, _root, 0);
    // This is the only field; the concrete binding fills it from slot 2.
    this.loadingView = loadingView;
  }

  @NonNull
  public static ValtaTroActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.report_completion_activity, null, false, null);
  }
}

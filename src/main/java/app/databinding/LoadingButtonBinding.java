/*
 * Holds one screen's button, loading animation and message text as final fields, which a subclass
 * sets through the constructor. inflate creates the binding from a layout resource, detached from
 * any parent.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pridalor.ui.customComponents.compnents.general.SLCustomButton;
import com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView;
import android.view.LayoutInflater;
import com.pridalor.R;

public abstract class LoadingButtonBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final SLCustomButton actionButton;

  @NonNull
  public final SLLoadingAnimationView loadingView;

  @NonNull
  public final TextView messageText;

  public LoadingButtonBinding(Object _bindingComponent, View _root,
      SLCustomButton actionButton, SLLoadingAnimationView loadingView, TextView messageText) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.loadingView = loadingView;
    this.messageText = messageText;
  }

  @NonNull
  public static LoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent and is not attached, so the caller adds it somewhere
    // itself. The result is typed as LoadingButtonBinding, which the resource's generated class
    // must extend.
    return ViewDataBinding.inflateInternal(inflater, R.layout.terms_of_service_activity_layout, null, false, null);
  }
}

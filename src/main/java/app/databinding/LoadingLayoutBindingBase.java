/*
 * Holds the root layout and progress bar of the loading_animation layout and inflates that layout
 * into a binding of this type.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import com.pridalor.R;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public abstract class LoadingLayoutBindingBase extends ViewDataBinding {
  // set during class initialization
  public static final int CLASS_INIT;

  public final androidx.constraintlayout.widget.ConstraintLayout loadingRoot;

  public final android.widget.ProgressBar progressBar;

  static {
    CLASS_INIT = 0;
  }

  public LoadingLayoutBindingBase(Object bindingComponent,
      View root, ConstraintLayout loadingRoot,
      ProgressBar progressBar) {
    // Tells ViewDataBinding there are no observable fields to track.
    super(bindingComponent, root, 0);
    this.loadingRoot = loadingRoot;
    this.progressBar = progressBar;
  }

  @NonNull
  public static LoadingLayoutBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.loading_animation, root, attachToRoot, null);
  }
}

/*
 * Holds one FragmentContainerView field and inflates reports_edit_activity into a binding of this
 * type.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import com.pridalor.R;

public abstract class FragmentContainerBindingBase extends ViewDataBinding {
  // set during class initialization
  public static final int CLASS_INIT;

  public final androidx.fragment.app.FragmentContainerView fragmentContainer;

  static {
    CLASS_INIT = 0;
  }

  public FragmentContainerBindingBase(Object bindingComponent,
      View root, FragmentContainerView fragmentContainer) {
    super(bindingComponent, root, 0);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static FragmentContainerBindingBase inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.reports_edit_activity, null, false, null);
  }
}

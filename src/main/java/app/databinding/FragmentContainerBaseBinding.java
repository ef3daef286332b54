/*
 * Abstract holder for a layout whose only exposed view is a FragmentContainerView. Its inflate
 * builds the reports_view_only_activity layout without a parent, and
 * SingleFragmentContainerBinding is the concrete binding for it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import android.view.LayoutInflater;
import com.pridalor.R;

public abstract class FragmentContainerBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentContainerBaseBinding(Object _bindingComponent, View _root,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, 0);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static FragmentContainerBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false are passed, so the returned root is detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.reports_view_only_activity, null, false, null);
  }
}

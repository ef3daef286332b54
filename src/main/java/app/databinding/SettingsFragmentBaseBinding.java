/*
 * Abstract holder for the setting_nav_fragment_layout, exposing only its FragmentContainerView.
 * inflate creates the layout with no parent and returns it as this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import android.view.LayoutInflater;
import com.pridalor.R;

public abstract class SettingsFragmentBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final FragmentContainerView settingsFragmentContainer;

  static {
    DEFAULT_VALUE = 0;
  }

  public SettingsFragmentBaseBinding(Object _bindingComponent, View _root,
      FragmentContainerView settingsFragmentContainer) {
    super(_bindingComponent, _root, 0);
    this.settingsFragmentContainer = settingsFragmentContainer;
  }

  @NonNull
  public static SettingsFragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater does not apply layout parameters declared on the layout's
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.setting_nav_fragment_layout, null, false, null);
  }
}

/*
 * Binds the settings layout from two slots: the root ConstraintLayout in slot 0 and, in slot 1,
 * the FragmentContainerView with id settings_fragment_framelayout, which goes to the base class.
 * The constructor then clears the root tag, stores the binding on the root and calls
 * invalidateAll. settingsDirtyFlags is the only state: it is 1 after invalidateAll and 0 after
 * executeBindings, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.pridalor.R;

public final class SettingsFragmentBinding extends SettingsFragmentBaseBinding {

  @Nullable
  public static final SparseIntArray settingsViewIds;
  static {
    settingsViewIds = new SparseIntArray();
    settingsViewIds.put(R.id.settings_fragment_framelayout, 1);
  }

  public SettingsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, settingsViewIds));
  }
  private SettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (FragmentContainerView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        settingsDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (settingsDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      settingsDirtyFlags = 0;
    }
  }

  public  long settingsDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is ever registered, so this always reports no change.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}

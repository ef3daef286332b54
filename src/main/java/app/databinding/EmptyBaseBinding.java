/*
 * Base binding for the driving mode layout that exposes no child views and observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import com.pridalor.R;

public abstract class EmptyBaseBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  public EmptyBaseBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

    /**
     * Inflates with no parent and no binding component, so the caller must attach the root itself.
     */
    @NonNull
    public static EmptyBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.driving_mode_fragment, null, false, null);
    }
}

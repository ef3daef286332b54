/*
 * Base binding for the report edit tag item, a layout whose only bound view is one TextView held
 * as label. inflate() creates it, optionally attached to a parent.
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

public abstract class SingleTextBaseBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final TextView label;

  public SingleTextBaseBinding(Object _bindingComponent, View _root,
      TextView label) {
    super(_bindingComponent, _root, 0);
    this.label = label;
  }

  /**
   * When attachToRoot is false, root serves only to supply layout parameters.
   */
  @NonNull
  public static SingleTextBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.report_edit_tag_item_layout, root, attachToRoot, null);
  }
}

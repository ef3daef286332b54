/*
 * Abstract holder for a layout exposing a single RecyclerView, with an inflate for
 * sl_custom_spinner_dialog_fragment_layout. SLCustomSpinnerRecyclerBinding supplies the view from
 * its mapBindings slot 1.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import com.pridalor.R;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public abstract class RecyclerViewBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final RecyclerView recyclerView;

  static {
    DEFAULT_VALUE = 0;
  }

  public RecyclerViewBaseBinding(Object _bindingComponent, View _root,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static RecyclerViewBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attachToRoot go unchanged to layout inflation; with a parent and false, the
    // parent only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sl_custom_spinner_dialog_fragment_layout, root, attachToRoot, null);
  }
}

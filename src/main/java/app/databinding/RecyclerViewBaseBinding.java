package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holding a single RecyclerView.
 */
public abstract class RecyclerViewBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final RecyclerView recyclerView;

  static {
    DEFAULT_VALUE = 0;
  }

  public RecyclerViewBaseBinding(Object _bindingComponent, View _root,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    // The 0 means this binding observes no local fields.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}

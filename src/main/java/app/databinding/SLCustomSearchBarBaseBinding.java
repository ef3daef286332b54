package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Shared base for the search bar bindings; it holds the views from the layout.
 */
public abstract class SLCustomSearchBarBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout searchBarContainer;

  @NonNull
  public final android.widget.EditText searchEditText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout sendButtonContainer;

  static {
    DEFAULT_VALUE = 0;
  }

  public SLCustomSearchBarBaseBinding(Object _bindingComponent, View _root,
      android.widget.EditText searchEditText, androidx.constraintlayout.widget.ConstraintLayout searchBarContainer,
      androidx.constraintlayout.widget.ConstraintLayout sendButtonContainer
      ) {
    // The 0 passed here is the number of observed local fields; this binding observes none.
    super(_bindingComponent, _root, 0);
    this.searchEditText = searchEditText;
    this.searchBarContainer = searchBarContainer;
    this.sendButtonContainer = sendButtonContainer;
  }
}

/*
 * Abstract holder for the sl_custom_search_bar_layout views: an EditText and two
 * ConstraintLayouts, the edit text container and the send button container, as identified by the
 * ids the concrete binding reads. The inflate method builds that layout and returns it as this
 * type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import com.pridalor.R;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public abstract class SLCustomSearchBarBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout searchBarContainer;

  @NonNull
  public final android.widget.EditText slCustomSearchBarEditText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout sendButtonContainer;

  static {
    DEFAULT_VALUE = 0;
  }

  public SLCustomSearchBarBaseBinding(Object _bindingComponent, View _root,
      android.widget.EditText searchEditText, androidx.constraintlayout.widget.ConstraintLayout searchBarContainer,
      androidx.constraintlayout.widget.ConstraintLayout sendButtonContainer
      ) {
    super(_bindingComponent, _root, 0);
    // The searchEditText parameter becomes slCustomSearchBarEditText. The parameter order is edit
    // text, search bar container, send button container.
    this.slCustomSearchBarEditText = searchEditText;
    this.searchBarContainer = searchBarContainer;
    this.sendButtonContainer = sendButtonContainer;
  }

  @NonNull
  public static SLCustomSearchBarBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sl_custom_search_bar_layout, root, attachToRoot, null);
  }
}

package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalor.R;

/**
 * Views of the search spinner (sl_search_spinner).
 */
public final class SearchSpinnerBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout editTextLayout;

  @NonNull
  public final View editTextBackground;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView dropdownImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final RecyclerView slCustomSearchSpinnerRecycler;

  @NonNull
  public final View focusView;

  /**
   * Private, so instances come only from bind.
   */
  private SearchSpinnerBinding(@NonNull ConstraintLayout container, @NonNull ConstraintLayout editTextLayout,
      @NonNull View editTextBackground, @NonNull EditText editText, @NonNull ImageView dropdownImage,
      @NonNull TextView title, @NonNull TextView errorLabel, @NonNull RecyclerView slCustomSearchSpinnerRecycler,
      @NonNull View focusView) {
    this.container = container;
    this.editTextLayout = editTextLayout;
    this.editTextBackground = editTextBackground;
    this.editText = editText;
    this.dropdownImage = dropdownImage;
    this.title = title;
    this.errorLabel = errorLabel;
    this.slCustomSearchSpinnerRecycler = slCustomSearchSpinnerRecycler;
    this.focusView = focusView;
  }

  @NonNull
  public static SearchSpinnerBinding bind(@NonNull View rootView) {
    // rootView must be a ConstraintLayout, or this cast throws ClassCastException. container is
    // the root itself. editTextLayout, also a ConstraintLayout, is matched by position only.
    return new SearchSpinnerBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.sl_custom_search_spinner_edit_text_layout),
        rootView.findViewById(R.id.sl_custom_search_spinner_edit_text_background),
        rootView.findViewById(R.id.sl_custom_search_spinner_edit_text),
        rootView.findViewById(R.id.sl_custom_search_spinner_dropdown_image),
        rootView.findViewById(R.id.sl_custom_search_spinner_title),
        rootView.findViewById(R.id.sl_custom_search_spinner_error),
        rootView.findViewById(R.id.sl_custom_search_spinner_recycler),
        rootView.findViewById(R.id.sl_custom_search_spinner_focus_view));
  }
}

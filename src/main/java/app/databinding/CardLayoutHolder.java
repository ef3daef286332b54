/*
 * Holds direct references to the six views of one card-style row, so callers reach them without
 * looking them up again. Two constructors fill the same fields from arguments in different orders
 * and with narrower types. bind() finds each child of a settings arrow row by id and feeds the
 * first constructor, so that row's arrow lands in view and its separator in secondaryView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridalor.R;

public final class CardLayoutHolder {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final View view;

  @NonNull
  public final View secondaryView;

  public CardLayoutHolder(@NonNull ConstraintLayout container, @NonNull ImageView image,
      @NonNull ConstraintLayout innerLayout, @NonNull ImageView view, @NonNull View secondaryView,
      @NonNull TextView text) {
    this.container = container;
    this.image = image;
    this.innerLayout = innerLayout;
    this.view = view;
    this.secondaryView = secondaryView;
    this.text = text;
  }

  /**
   * Differs from the first constructor in argument order and in the types at the second and fourth
   * positions, which is what tells the two overloads apart.
   */
  public CardLayoutHolder(@NonNull ConstraintLayout container, @NonNull CardView view,
      @NonNull ConstraintLayout innerLayout, @NonNull ConstraintLayout secondaryView,
      @NonNull ImageView image, @NonNull TextView text) {
    this.container = container;
    this.view = view;
    this.innerLayout = innerLayout;
    this.secondaryView = secondaryView;
    this.image = image;
    this.text = text;
  }

  /**
   * Binds the settings arrow row (settings_menu_arrow_item).
   */
  @NonNull
  public static CardLayoutHolder bind(@NonNull View rootView) {
    // findViewById returns null for an id the row doesn't contain, and casting null succeeds, so
    // that field ends up null despite @NonNull. A view of the wrong class throws
    // ClassCastException here.
    return new CardLayoutHolder((ConstraintLayout) rootView,
        (ImageView) rootView.findViewById(R.id.settings_menu_arrow_item_icon),
        (ConstraintLayout) rootView.findViewById(R.id.settings_menu_arrow_item_container),
        (ImageView) rootView.findViewById(R.id.settings_menu_arrow_item_arrow),
        rootView.findViewById(R.id.settings_menu_arrow_item_separator),
        (TextView) rootView.findViewById(R.id.settings_menu_arrow_item_title));
  }
}

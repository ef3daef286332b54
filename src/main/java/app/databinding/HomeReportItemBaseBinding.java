/*
 * Keeps final references to the seven views of one home report card. Because the class is
 * abstract, a subclass supplies these views once through the constructor. It declares no
 * variables, observed fields or inflate method, so nothing here creates views from a layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a home report card with two icons, a title, a subtitle and two detail texts.
 */
public abstract class HomeReportItemBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView secondIconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailTextOne;

  @NonNull
  public final TextView detailTextTwo;

  public HomeReportItemBaseBinding(Object _bindingComponent, View _root,
      ImageView iconImage, ConstraintLayout contentLayout, TextView titleText,
      ImageView secondIconImage, TextView subtitleText, TextView detailTextOne,
      TextView detailTextTwo) {
    // The 0 tells ViewDataBinding that no fields are observed. Arguments are stored in declaration
    // order, so the two ImageView and four TextView parameters must be passed in exactly that
    // order, or the fields swap silently.
    super(_bindingComponent, _root, 0);
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.secondIconImage = secondIconImage;
    this.subtitleText = subtitleText;
    this.detailTextOne = detailTextOne;
    this.detailTextTwo = detailTextTwo;
  }
}

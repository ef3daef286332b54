/*
 * Holds typed references to one form screen's views: a header text, an input box, a loading
 * animation, a submit button, a toolbar and fourteen label texts. Being abstract, it is only
 * instantiated through a subclass, which passes every view to the constructor once, and inflate
 * builds such an instance from a layout resource. Nothing here declares bindable variables or
 * observed fields, and every field is final, so the references never change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pridalor.ui.customComponents.compnents.general.InnerActivityTopToolbar;
import com.pridalor.ui.customComponents.compnents.general.SLCustomButton;
import com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox;
import com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView;
import android.view.LayoutInflater;
import com.pridalor.R;

public abstract class FormBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final SLCustomEditTextBox inputField;

  @NonNull
  public final SLLoadingAnimationView loadingView;

  @NonNull
  public final SLCustomButton submitButton;

  @NonNull
  public final InnerActivityTopToolbar toolbar;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final TextView labelTen;

  @NonNull
  public final TextView labelEleven;

  @NonNull
  public final TextView labelTwelve;

  @NonNull
  public final TextView labelThirteen;

  @NonNull
  public final TextView labelFourteen;

  /**
   * Each argument goes to the field of the same name. Swapping two arguments of the same type,
   * such as labelTwo and labelThree, therefore mixes up the fields with no type error.
   */
  public FormBinding(Object _bindingComponent, View _root,
      TextView headerText, SLCustomEditTextBox inputField, SLLoadingAnimationView loadingView,
      SLCustomButton submitButton, InnerActivityTopToolbar toolbar, TextView labelOne,
      TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive,
      TextView labelSix, TextView labelSeven, TextView labelEight, TextView labelNine,
      TextView labelTen, TextView labelEleven, TextView labelTwelve, TextView labelThirteen,
      TextView labelFourteen) {
    // The 0 is ViewDataBinding's count of locally observed fields, so no observable property is
    // tracked for change notices.
    super(_bindingComponent, _root, 0);
    this.headerText = headerText;
    this.inputField = inputField;
    this.loadingView = loadingView;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
    this.labelThirteen = labelThirteen;
    this.labelFourteen = labelFourteen;
  }

  /**
   * The root is created with no parent and is not attached, so the caller must add it to a
   * container or window, and no binding component is passed. The generic result is taken as
   * FormBinding, so the resource's generated binding has to be of this type.
   */
  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.report_volentier_agreement_fragment_layout, null, false, null);
  }
}

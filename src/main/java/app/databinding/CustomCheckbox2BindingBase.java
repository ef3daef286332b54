package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the two radio options, their group and a label for the two-option checkbox layout.
 */
public abstract class CustomCheckbox2BindingBase extends ViewDataBinding {
  // set during class initialization
  public static final int CLASS_INIT;

  public final android.widget.RadioButton slCustomCheckbox2OptionsRadio1;

  public final android.widget.RadioButton slCustomCheckbox2OptionsRadio2;

  public final android.widget.RadioGroup slCustomCheckbox2OptionsRadioGroup;

  public final android.widget.TextView slCustomCheckbox2OptionsText;

  static {
    // The constant is always 0; nothing else is read from it here.
    CLASS_INIT = 0;
  }

  public CustomCheckbox2BindingBase(Object bindingComponent,
      View root, RadioButton slCustomCheckbox2OptionsRadio1,
      RadioButton slCustomCheckbox2OptionsRadio2,
      RadioGroup slCustomCheckbox2OptionsRadioGroup,
      TextView slCustomCheckbox2OptionsText) {
    // No observed fields, hence 0.
    super(bindingComponent, root, 0);
    this.slCustomCheckbox2OptionsRadio1 = slCustomCheckbox2OptionsRadio1;
    this.slCustomCheckbox2OptionsRadio2 = slCustomCheckbox2OptionsRadio2;
    this.slCustomCheckbox2OptionsRadioGroup = slCustomCheckbox2OptionsRadioGroup;
    this.slCustomCheckbox2OptionsText = slCustomCheckbox2OptionsText;
  }
}

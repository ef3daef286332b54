/*
 * Holds the four views of a two-option radio layout as final fields and offers an inflate helper
 * that builds a binding from that layout. A subclass finds the views and passes them to the
 * constructor, which stores each one once.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import com.pridalor.R;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public abstract class CustomCheckbox2BindingBase extends ViewDataBinding {
  // set during class initialization
  public static final int CLASS_INIT;

  public final android.widget.RadioButton radio1;

  public final android.widget.RadioButton radio2;

  public final android.widget.RadioGroup radioGroup;

  public final android.widget.TextView optionsText;

  static {
    CLASS_INIT = 0;
  }

  public CustomCheckbox2BindingBase(Object bindingComponent,
      View root, RadioButton slCustomCheckbox2OptionsRadio1,
      RadioButton slCustomCheckbox2OptionsRadio2,
      RadioGroup slCustomCheckbox2OptionsRadioGroup,
      TextView slCustomCheckbox2OptionsText) {
    // The 0 tells ViewDataBinding that no observable fields are tracked, which matches
    // onFieldChange returning false in CustomCheckbox2Binding.
    super(bindingComponent, root, 0);
    this.radio1 = slCustomCheckbox2OptionsRadio1;
    this.radio2 = slCustomCheckbox2OptionsRadio2;
    this.radioGroup = slCustomCheckbox2OptionsRadioGroup;
    this.optionsText = slCustomCheckbox2OptionsText;
  }

  @NonNull
  public static CustomCheckbox2BindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sl_custom_checkbox_2_options, root, attachToRoot, null);
  }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridalor.R;
import com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox;
import com.pridalor.ui.customComponents.slCustomSpinner.SLCustomSpinner;

/**
 * Plain holder for the views of disqualify_report_fragment_layout. It is not a data binding.
 */
public final class DisqualifyReportFragmentBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SLCustomSpinner spinner;

  @NonNull
  public final SLCustomEditTextBox textBox;

  /**
   * Private, so instances come only from inflate or bind.
   */
  private DisqualifyReportFragmentBinding(@NonNull View root, @NonNull SLCustomSpinner spinner,
      @NonNull SLCustomEditTextBox textBox) {
    this.rootView = root;
    this.spinner = spinner;
    this.textBox = textBox;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DisqualifyReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a parent given, inflate returns the parent, which then becomes
    // rootView.
    return bind(inflater.inflate(R.layout.disqualify_report_fragment_layout, parent, attachToParent));
  }

  @NonNull
  public static DisqualifyReportFragmentBinding bind(@NonNull View root) {
    // Both ids must be in the layout. Otherwise findViewById returns null and the field holds null
    // despite its @NonNull mark.
    return new DisqualifyReportFragmentBinding(root,
        root.findViewById(R.id.disqualify_report_fragment_spinner),
        root.findViewById(R.id.disqualify_report_fragment_text_box));
  }
}

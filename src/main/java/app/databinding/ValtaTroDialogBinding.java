package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridalor.ui.customComponents.compnents.general.SLCustomButton;
import com.pridalor.ui.customComponents.compnents.general.SLCustomRoundButton;

/**
 * Plain holder for the views of report_completion_back_dialog_layout. It is not a data binding.
 */
public final class ValtaTroDialogBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SLCustomButton agreeButton;

  @NonNull
  public final SLCustomRoundButton closeButton;

  /**
   * agreeButton and disagreeButton share a type, so swapping those two arguments still compiles.
   */
  @NonNull
  public final SLCustomButton disagreeButton;

  @NonNull
  public final TextView titleText;

  /**
   * Only stores references and finds no views itself; the caller looks up each view and must pass
   * it non-null.
   */
  public ValtaTroDialogBinding(@NonNull ConstraintLayout root, @NonNull SLCustomButton agreeButton,
      @NonNull SLCustomRoundButton closeButton, @NonNull SLCustomButton disagreeButton,
      @NonNull TextView titleText) {
    this.root = root;
    this.agreeButton = agreeButton;
    this.closeButton = closeButton;
    this.disagreeButton = disagreeButton;
    this.titleText = titleText;
  }
}

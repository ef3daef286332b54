package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Fields for a root plus title, subtitle and action texts; argument order is root, action,
 * subtitle, title.
 */
public abstract class TextTripleBindingBase extends ViewDataBinding {
  // set during class initialization
  public static final int CLASS_INIT;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final android.widget.TextView internalTextTripleActionText;

  public final android.widget.TextView internalTextTripleSubTitleText;

  public final android.widget.TextView internalTextTripleTitleText;

  static {
    CLASS_INIT = 0;
  }

  public TextTripleBindingBase(Object bindingComponent,
      View root, ConstraintLayout rootLayout,
      TextView internalTextTripleActionText,
      TextView internalTextTripleSubTitleText,
      TextView internalTextTripleTitleText) {
    // Nothing is observed, so the count is 0.
    super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
    this.internalTextTripleActionText = internalTextTripleActionText;
    this.internalTextTripleSubTitleText = internalTextTripleSubTitleText;
    this.internalTextTripleTitleText = internalTextTripleTitleText;
  }
}

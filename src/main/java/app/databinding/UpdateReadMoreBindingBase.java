/*
 * Stores the content, title and url TextViews of a read-more layout as final fields, with no
 * inflate helper and no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UpdateReadMoreBindingBase extends ViewDataBinding {
  // set during class initialization
  public static final int CLASS_INIT;

  public final android.widget.TextView updateReadMoreContent;

  public final android.widget.TextView updateReadMoreTitle;

  public final android.widget.TextView updateReadMoreUrl;

  static {
    CLASS_INIT = 0;
  }

  public UpdateReadMoreBindingBase(Object bindingComponent,
      View root, TextView updateReadMoreContent,
      TextView updateReadMoreTitle, TextView updateReadMoreUrl) {
    // The 0 tells ViewDataBinding there are no observable fields to watch.
    super(bindingComponent, root, 0);
    this.updateReadMoreContent = updateReadMoreContent;
    this.updateReadMoreTitle = updateReadMoreTitle;
    this.updateReadMoreUrl = updateReadMoreUrl;
  }
}

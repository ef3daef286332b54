/*
 * Stores the root FrameLayout of a bound layout as frame, with no observed fields and no inflate
 * helper.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBindingBase extends ViewDataBinding {
  public final android.widget.FrameLayout frame;

  public FrameBindingBase(Object bindingComponent,
      View root, FrameLayout frame) {
    super(bindingComponent, root, 0);
    this.frame = frame;
  }
}

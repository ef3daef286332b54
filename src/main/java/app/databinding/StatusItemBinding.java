/*
 * Holds the five views of one status item as final fields set once by the constructor: two
 * constraint containers, an image and two texts. StatusItemBindingImpl finds these views in the
 * inflated tree and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class StatusItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final ConstraintLayout statusItemContainer;

    @NonNull
    public final ImageView statusItemImage;

    @NonNull
    public final ConstraintLayout statusItemRoot;

    @NonNull
    public final TextView statusItemNumber;

    @NonNull
    public final TextView statusItemText;

    /**
     * statusItemRoot is the layout's root view, which StatusItemBindingImpl passes from slot 0.
     * The 0 given to the base class means no fields are observed.
     */
    public StatusItemBinding(Object _bindingComponent, View _root,
        ConstraintLayout statusItemContainer, ImageView statusItemImage,
        ConstraintLayout statusItemRoot, TextView statusItemNumber, TextView statusItemText) {
      super(_bindingComponent, _root, 0);
      this.statusItemContainer = statusItemContainer;
      this.statusItemImage = statusItemImage;
      this.statusItemRoot = statusItemRoot;
      this.statusItemNumber = statusItemNumber;
      this.statusItemText = statusItemText;
    }
}

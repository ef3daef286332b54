/*
 * Holds a text view, two image views and their container from the sl_custom_round_button layout,
 * and inflates that layout so callers get the views typed without lookups.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import com.pridalor.R;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public abstract class TextImageLayoutBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final android.widget.TextView labelView;
    public final android.widget.ImageView iconView;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContainer;
    public final android.widget.ImageView secondIconView;

    /**
     * Fields and parameters differ in name: labelView takes textImageViewText, iconView the first
     * image, layoutContainer the layout and secondIconView the second image.
     */
    public TextImageLayoutBaseBinding(Object _bindingComponent, View _root
        , android.widget.TextView textImageViewText
        , android.widget.ImageView textImageViewImage
        , androidx.constraintlayout.widget.ConstraintLayout textImageViewLayout
        , android.widget.ImageView textImageViewSecondImage
        ) {
        super(_bindingComponent, _root, 0);
        this.labelView = textImageViewText;
        this.iconView = textImageViewImage;
        this.layoutContainer = textImageViewLayout;
        this.secondIconView = textImageViewSecondImage;
    }

    @NonNull
    public static TextImageLayoutBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new view to root at once; false only uses root for layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.sl_custom_round_button, root, attachToRoot, null);
    }
}

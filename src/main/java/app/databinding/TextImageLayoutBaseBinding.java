package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the text-and-image layout, which holds a text, two images and the container.
 */
public abstract class TextImageLayoutBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final android.widget.TextView textImageViewText;
    public final android.widget.ImageView textImageViewImage;
    public final androidx.constraintlayout.widget.ConstraintLayout textImageViewLayout;
    public final android.widget.ImageView textImageViewSecondImage;

    /**
     * The parameter order (text, image, layout, second image) must match what subclasses pass.
     */
    public TextImageLayoutBaseBinding(Object _bindingComponent, View _root
        , android.widget.TextView textImageViewText
        , android.widget.ImageView textImageViewImage
        , androidx.constraintlayout.widget.ConstraintLayout textImageViewLayout
        , android.widget.ImageView textImageViewSecondImage
        ) {
        // No observers are registered.
        super(_bindingComponent, _root, 0);
        this.textImageViewText = textImageViewText;
        this.textImageViewImage = textImageViewImage;
        this.textImageViewLayout = textImageViewLayout;
        this.textImageViewSecondImage = textImageViewSecondImage;
    }

}

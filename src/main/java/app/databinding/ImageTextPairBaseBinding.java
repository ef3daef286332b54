package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with one image and a primary and secondary text.
 */
public abstract class ImageTextPairBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final android.widget.ImageView imageElement;
    public final android.widget.TextView primaryTextElement;
    public final android.widget.TextView secondaryTextElement;

    /**
     * The views are stored in the order received.
     */
    public ImageTextPairBaseBinding(Object _bindingComponent, View _root
        , android.widget.ImageView imageElement
        , android.widget.TextView primaryTextElement
        , android.widget.TextView secondaryTextElement
        ) {
        // Zero observers.
        super(_bindingComponent, _root, 0);
        this.imageElement = imageElement;
        this.primaryTextElement = primaryTextElement;
        this.secondaryTextElement = secondaryTextElement;
    }

}

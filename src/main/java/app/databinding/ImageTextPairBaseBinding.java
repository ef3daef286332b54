/*
 * Keeps typed references to one image and two text views of a small layout, and inflates that
 * layout through the data binding library.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import com.pridalor.R;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public abstract class ImageTextPairBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final android.widget.ImageView imageView;
    public final android.widget.TextView primaryTextElement;
    public final android.widget.TextView secondaryTextElement;

    public ImageTextPairBaseBinding(Object _bindingComponent, View _root
        , android.widget.ImageView imageElement
        , android.widget.TextView primaryTextElement
        , android.widget.TextView secondaryTextElement
        ) {
        // No observable fields are registered for this binding.
        super(_bindingComponent, _root, 0);
        this.imageView = imageElement;
        this.primaryTextElement = primaryTextElement;
        this.secondaryTextElement = secondaryTextElement;
    }

    @NonNull
    public static ImageTextPairBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates custom_reports_track_layout. With attachToRoot true the new view is added to
        // root; otherwise root only supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.custom_reports_track_layout, root, attachToRoot, null);
    }
}

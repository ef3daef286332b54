/*
 * Declares the view fields of the general popup dialog layout and a factory that inflates it. A
 * concrete subclass fills the fields from the mapped view tree. All eight fields are final and set
 * once in the constructor, so callers reach views through them instead of searching by id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pridalor.ui.customComponents.compnents.general.SLCustomButton;
import android.view.LayoutInflater;
import com.pridalor.R;

public abstract class GeneralPopupBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final SLCustomButton bottomButton;

    @NonNull
    public final TextView bottomText;

    @NonNull
    public final SLCustomButton button;

    @NonNull
    public final ImageView image;

    @NonNull
    public final FrameLayout placeholder;

    @NonNull
    public final TextView subText;

    @NonNull
    public final TextView text;

    @NonNull
    public final ImageView closeButton;

    public GeneralPopupBaseBinding(Object _bindingComponent, View _root, SLCustomButton bottomButton, TextView bottomText, SLCustomButton button, ImageView image, FrameLayout placeholder, TextView subText, TextView text, ImageView closeButton) {
        // The trailing 0 is the number of observable fields this binding tracks; with none, no
        // field-change callbacks are expected.
        super(_bindingComponent, _root, 0);
        this.bottomButton = bottomButton;
        this.bottomText = bottomText;
        this.button = button;
        this.image = image;
        this.placeholder = placeholder;
        this.subText = subText;
        this.text = text;
        this.closeButton = closeButton;
    }

    @NonNull
    public static GeneralPopupBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root itself; the null last argument leaves the default binding component in use.
        return ViewDataBinding.inflateInternal(inflater, R.layout.general_popup_dialog, null, false, null);
    }
}

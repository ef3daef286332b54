/*
 * Exposes the six views of a boxed text input (container, background, edit field, title, error
 * text and info text) as final fields. It also offers a static inflate that builds the layout
 * through the data binding library.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import com.pridalor.R;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public abstract class CustomEditTextBoxBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final androidx.constraintlayout.widget.ConstraintLayout boxContainer;
    public final android.view.View boxBackground;
    public final android.widget.EditText editText;
    public final android.widget.TextView titleView;
    public final android.widget.TextView errorView;
    public final android.widget.TextView infoView;

    public CustomEditTextBoxBaseBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout slCustomEdittextBoxContainer
        , android.view.View slCustomEdittextBoxContainerBackground
        , android.widget.EditText slCustomEdittextBoxEdittext
        , android.widget.TextView slCustomEdittextBoxTitle
        , android.widget.TextView slCustomEdittextErrorText
        , android.widget.TextView slCustomEdittextInfoText
        ) {
        // Zero observed fields: nothing in this binding is watched for changes.
        super(_bindingComponent, _root, 0);
        this.boxContainer = slCustomEdittextBoxContainer;
        this.boxBackground = slCustomEdittextBoxContainerBackground;
        this.editText = slCustomEdittextBoxEdittext;
        this.titleView = slCustomEdittextBoxTitle;
        this.errorView = slCustomEdittextErrorText;
        this.infoView = slCustomEdittextInfoText;
    }

    @NonNull
    public static CustomEditTextBoxBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the sl_custom_edit_text_box_layout resource with no custom binding component.
        // With attachToRoot false, root only supplies layout params; with true, the new view is
        // added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.sl_custom_edit_text_box_layout, root, attachToRoot, null);
    }
}

package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the edit-text box, holding the container, its background view, the input and the three
 * text views.
 */
public abstract class CustomEditTextBoxBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    /**
     * The background is held as a plain View, so any view type in the layout fits this field.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout slCustomEdittextBoxContainer;
    public final android.view.View slCustomEdittextBoxContainerBackground;
    public final android.widget.EditText slCustomEdittextBoxEdittext;
    public final android.widget.TextView slCustomEdittextBoxTitle;
    public final android.widget.TextView slCustomEdittextErrorText;
    public final android.widget.TextView slCustomEdittextInfoText;

    /**
     * Subclasses must supply the views in this parameter order, because the fields are assigned
     * positionally.
     */
    public CustomEditTextBoxBaseBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout slCustomEdittextBoxContainer
        , android.view.View slCustomEdittextBoxContainerBackground
        , android.widget.EditText slCustomEdittextBoxEdittext
        , android.widget.TextView slCustomEdittextBoxTitle
        , android.widget.TextView slCustomEdittextErrorText
        , android.widget.TextView slCustomEdittextInfoText
        ) {
        // No observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.slCustomEdittextBoxContainer = slCustomEdittextBoxContainer;
        this.slCustomEdittextBoxContainerBackground = slCustomEdittextBoxContainerBackground;
        this.slCustomEdittextBoxEdittext = slCustomEdittextBoxEdittext;
        this.slCustomEdittextBoxTitle = slCustomEdittextBoxTitle;
        this.slCustomEdittextErrorText = slCustomEdittextErrorText;
        this.slCustomEdittextInfoText = slCustomEdittextInfoText;
    }

}

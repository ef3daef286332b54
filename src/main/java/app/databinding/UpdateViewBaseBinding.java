package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the update row, which holds typed references to its views. The 0 passed to super means
 * no observable fields are tracked.
 */
public abstract class UpdateViewBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final ImageView updateViewArrow;
    public final TextView updateViewDate;
    public final ImageView updateViewImage;
    public final ImageView updateViewNew;
    public final TextView updateViewTitle;

    public UpdateViewBaseBinding(Object _bindingComponent, View _root
        , ImageView updateViewArrow
        , TextView updateViewDate
        , ImageView updateViewImage
        , ImageView updateViewNew
        , TextView updateViewTitle
        ) {
        // The third argument is the count of local field observers, and none are needed here.
        super(_bindingComponent, _root, 0);
        this.updateViewArrow = updateViewArrow;
        this.updateViewDate = updateViewDate;
        this.updateViewImage = updateViewImage;
        this.updateViewNew = updateViewNew;
        this.updateViewTitle = updateViewTitle;
    }

}

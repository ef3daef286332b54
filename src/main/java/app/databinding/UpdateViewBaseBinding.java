/*
 * Keeps typed references to the arrow, date, image, new and title views of an update item,
 * assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UpdateViewBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final ImageView arrowView;
    public final TextView dateView;
    public final ImageView imageView;
    public final ImageView newView;
    public final TextView titleView;

    public UpdateViewBaseBinding(Object _bindingComponent, View _root
        , ImageView updateViewArrow
        , TextView updateViewDate
        , ImageView updateViewImage
        , ImageView updateViewNew
        , TextView updateViewTitle
        ) {
        // Passing 0 registers no observable fields, so nothing in this binding triggers a rebind
        // on a data change.
        super(_bindingComponent, _root, 0);
        this.arrowView = updateViewArrow;
        this.dateView = updateViewDate;
        this.imageView = updateViewImage;
        this.newView = updateViewNew;
        this.titleView = updateViewTitle;
    }

}

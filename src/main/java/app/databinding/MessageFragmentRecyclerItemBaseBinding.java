/*
 * Holds a message row's container and its text, title, under-text and report id views as final
 * fields. It also offers a static inflate for the row layout, so callers can create a row and fill
 * it without repeated view lookups.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import com.pridalor.R;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public abstract class MessageFragmentRecyclerItemBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final androidx.constraintlayout.widget.ConstraintLayout itemContainer;
    public final android.widget.TextView textView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView underTextView;
    public final android.widget.TextView reportIdView;

    public MessageFragmentRecyclerItemBaseBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout messageFragmentRecyclerItemContainer
        , android.widget.TextView messageFragmentRecyclerItemText
        , android.widget.TextView messageFragmentRecyclerItemTitle
        , android.widget.TextView messageFragmentRecyclerItemUnderText
        , android.widget.TextView messageFragmentRecyclerReportId
        ) {
        // Zero local fields are registered, so subclasses have nothing to observe.
        super(_bindingComponent, _root, 0);
        this.itemContainer = messageFragmentRecyclerItemContainer;
        this.textView = messageFragmentRecyclerItemText;
        this.titleView = messageFragmentRecyclerItemTitle;
        this.underTextView = messageFragmentRecyclerItemUnderText;
        this.reportIdView = messageFragmentRecyclerReportId;
    }

    @NonNull
    public static MessageFragmentRecyclerItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the parent with attachToRoot false sizes the row by the parent's layout params
        // without adding it; true adds it to root immediately.
        return ViewDataBinding.inflateInternal(inflater, R.layout.messages_fragment_recycler_item, root, attachToRoot, null);
    }
}

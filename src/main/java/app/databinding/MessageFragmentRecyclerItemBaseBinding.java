package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for one message list item, holding its container, texts, title and report id.
 */
public abstract class MessageFragmentRecyclerItemBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final androidx.constraintlayout.widget.ConstraintLayout messageFragmentRecyclerItemContainer;
    public final android.widget.TextView messageFragmentRecyclerItemText;
    public final android.widget.TextView messageFragmentRecyclerItemTitle;
    public final android.widget.TextView messageFragmentRecyclerItemUnderText;
    public final android.widget.TextView messageFragmentRecyclerReportId;

    /**
     * Subclasses must pass the views in this order, because each one is stored by position.
     */
    public MessageFragmentRecyclerItemBaseBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout messageFragmentRecyclerItemContainer
        , android.widget.TextView messageFragmentRecyclerItemText
        , android.widget.TextView messageFragmentRecyclerItemTitle
        , android.widget.TextView messageFragmentRecyclerItemUnderText
        , android.widget.TextView messageFragmentRecyclerReportId
        ) {
        // Zero observers, since nothing observable is bound.
        super(_bindingComponent, _root, 0);
        this.messageFragmentRecyclerItemContainer = messageFragmentRecyclerItemContainer;
        this.messageFragmentRecyclerItemText = messageFragmentRecyclerItemText;
        this.messageFragmentRecyclerItemTitle = messageFragmentRecyclerItemTitle;
        this.messageFragmentRecyclerItemUnderText = messageFragmentRecyclerItemUnderText;
        this.messageFragmentRecyclerReportId = messageFragmentRecyclerReportId;
    }

}

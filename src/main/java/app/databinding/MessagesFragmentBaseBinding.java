package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pridalor.ui.customComponents.compnents.dashboard.TopToolbar;

/**
 * Base for the messages screen, with references to its toolbar, search bar, list, empty state,
 * error state and loading view.
 */
public abstract class MessagesFragmentBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    /**
     * The empty-state and error-state containers are separate fields, so each can be shown or
     * hidden on its own.
     */
    public final com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView messagesFragmentLoading;
    public final androidx.constraintlayout.widget.ConstraintLayout messagesFragmentNoMessages;
    public final androidx.constraintlayout.widget.ConstraintLayout messagesFragmentNoMessagesError;
    public final androidx.recyclerview.widget.RecyclerView messagesFragmentRecycler;
    public final androidx.constraintlayout.widget.ConstraintLayout messagesFragmentSearchBarContainer;
    public final android.widget.EditText messagesFragmentSearchBarEditText;
    public final android.widget.ImageView messagesFragmentSearchBarSearchX;
    public final TopToolbar toolbar;

    /**
     * The constructor order differs from the field order: the toolbar comes first. Subclasses must
     * pass their arguments in this parameter order.
     */
    public MessagesFragmentBaseBinding(Object _bindingComponent, View _root
        , TopToolbar toolbar
        , com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView messagesFragmentLoading
        , androidx.constraintlayout.widget.ConstraintLayout messagesFragmentNoMessages
        , androidx.constraintlayout.widget.ConstraintLayout messagesFragmentNoMessagesError
        , androidx.recyclerview.widget.RecyclerView messagesFragmentRecycler
        , androidx.constraintlayout.widget.ConstraintLayout messagesFragmentSearchBarContainer
        , android.widget.EditText messagesFragmentSearchBarEditText
        , android.widget.ImageView messagesFragmentSearchBarSearchX
        ) {
        // Zero local field observers, since the layout binds no observable data.
        super(_bindingComponent, _root, 0);
        this.messagesFragmentLoading = messagesFragmentLoading;
        this.messagesFragmentNoMessages = messagesFragmentNoMessages;
        this.messagesFragmentNoMessagesError = messagesFragmentNoMessagesError;
        this.messagesFragmentRecycler = messagesFragmentRecycler;
        this.messagesFragmentSearchBarContainer = messagesFragmentSearchBarContainer;
        this.messagesFragmentSearchBarEditText = messagesFragmentSearchBarEditText;
        this.messagesFragmentSearchBarSearchX = messagesFragmentSearchBarSearchX;
        this.toolbar = toolbar;
    }

}

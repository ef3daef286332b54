/*
 * Gives the messages screen typed access to its toolbar, loading view, two empty-state layouts,
 * message list and search bar parts, all set once in the constructor. The static inflate builds
 * the screen from its layout resource with no parent, so callers attach the returned root
 * themselves.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pridalor.ui.customComponents.compnents.dashboard.TopToolbar;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import com.pridalor.R;

public abstract class MessagesFragmentBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView loadingView;
    public final androidx.constraintlayout.widget.ConstraintLayout noMessagesLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout noMessagesErrorLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.constraintlayout.widget.ConstraintLayout searchBarContainer;
    public final android.widget.EditText searchEditText;
    public final android.widget.ImageView searchClearButton;
    /**
     * Declared last, but assigned from the first view parameter; subclasses must pass the toolbar
     * first.
     */
    public final TopToolbar toolbar;

    /**
     * Parameter order differs from field order: the toolbar comes first, then the loading view,
     * the two empty layouts, the list, the search container, the search field and the clear
     * button.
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
        super(_bindingComponent, _root, 0);
        this.loadingView = messagesFragmentLoading;
        this.noMessagesLayout = messagesFragmentNoMessages;
        this.noMessagesErrorLayout = messagesFragmentNoMessagesError;
        this.recyclerView = messagesFragmentRecycler;
        this.searchBarContainer = messagesFragmentSearchBarContainer;
        this.searchEditText = messagesFragmentSearchBarEditText;
        this.searchClearButton = messagesFragmentSearchBarSearchX;
        this.toolbar = toolbar;
    }

    @NonNull
    public static MessagesFragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout_ attributes on the root element
        // are not turned into layout params, and the view is returned unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.messages_fragment, null, false, null);
    }
}

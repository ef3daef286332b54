/*
 * Holds direct references to the chat screen's search bar, outer layout, empty-state error layout
 * and list, fixed at construction so callers reach each view without a lookup.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ChatWithOperatorFragmentBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final com.pridalor.ui.customComponents.compnents.general.SlCustomSearchBar chatWithOperatorFragmentSearchBar;
    public final androidx.constraintlayout.widget.ConstraintLayout chatWithOperatorLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout noMessagesErrorLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ChatWithOperatorFragmentBaseBinding(Object _bindingComponent, View _root
        , com.pridalor.ui.customComponents.compnents.general.SlCustomSearchBar chatWithOperatorFragmentSearchBar
        , androidx.constraintlayout.widget.ConstraintLayout chatWithOperatorLayout
        , androidx.constraintlayout.widget.ConstraintLayout noMessagesErrorLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        // The 0 tells the library that this binding observes no fields, so no observable field is
        // ever registered for change callbacks.
        super(_bindingComponent, _root, 0);
        this.chatWithOperatorFragmentSearchBar = chatWithOperatorFragmentSearchBar;
        this.chatWithOperatorLayout = chatWithOperatorLayout;
        this.noMessagesErrorLayout = noMessagesErrorLayout;
        this.recyclerView = recyclerView;
    }

}

/*
 * Declares the status screen's views and a factory that inflates the layout without a parent. The
 * views are a toolbar, a loading animation, monthly report amounts, an item list, an empty-state
 * container and two text views. A subclass fills these fields from the mapped view tree in
 * constructor order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalor.ui.customComponents.compnents.dashboard.TopToolbar;
import com.pridalor.ui.customComponents.compnents.dashboard.reports.StatusMonthsReportsAmount;
import com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView;
import android.view.LayoutInflater;
import com.pridalor.R;

public abstract class StatusFragmentBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final TopToolbar toolbar;

    @NonNull
    public final SLLoadingAnimationView loadingView;

    @NonNull
    public final StatusMonthsReportsAmount reportsAmount;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the no-items group, whose image and text get no field of their own.
     */
    @NonNull
    public final ConstraintLayout noItemsContainer;

    @NonNull
    public final TextView infoText;

    /**
     * Filled from the top card's reports-number view, while infoText comes from the card's info
     * view. Both are TextViews, so swapped arguments would still compile.
     */
    @NonNull
    public final TextView reportsNumberText;

    public StatusFragmentBaseBinding(Object _bindingComponent, View _root,  TopToolbar toolbar,
                                     SLLoadingAnimationView loadingView, StatusMonthsReportsAmount reportsAmount,
                                     RecyclerView recyclerView, ConstraintLayout noItemsContainer, TextView infoText,
                                     TextView reportsNumberText) {
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
        this.loadingView = loadingView;
        this.reportsAmount = reportsAmount;
        this.recyclerView = recyclerView;
        this.noItemsContainer = noItemsContainer;
        this.infoText = infoText;
        this.reportsNumberText = reportsNumberText;
    }

    @NonNull
    public static StatusFragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller places the returned root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.status_fragment, null, false, null);
    }
}

/*
 * Concrete binding for the status screen. mapBindings fills fifteen slots: seven reach base fields
 * and seven are only cast to check their types. The root is then tagged with this binding and
 * marked dirty. Nothing is bound from variables or observables, so rebinding only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalor.R;
import com.pridalor.ui.customComponents.compnents.dashboard.TopToolbar;
import com.pridalor.ui.customComponents.compnents.dashboard.reports.StatusMonthsReportsAmount;
import com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView;

public final class StatusFragmentBindingImpl extends StatusFragmentBaseBinding  {


    /**
     * Ids map to slots 1 through 14; the header id belongs to the toolbar and the graph id to the
     * monthly report amounts view.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.status_fragment_background_container, 1);
        VIEWS_WITH_IDS.put(R.id.reports_fragment_header, 2);
        VIEWS_WITH_IDS.put(R.id.status_fragment_scrollview, 3);
        VIEWS_WITH_IDS.put(R.id.status_fragment_top_cardView, 4);
        VIEWS_WITH_IDS.put(R.id.status_fragment_top_cardView_title, 5);
        VIEWS_WITH_IDS.put(R.id.status_fragment_top_cardView_reports_number, 6);
        VIEWS_WITH_IDS.put(R.id.status_fragment_top_cardView_info_text, 7);
        VIEWS_WITH_IDS.put(R.id.status_fragment_status_items_recycler_container, 8);
        VIEWS_WITH_IDS.put(R.id.status_fragment_status_items_recycler, 9);
        VIEWS_WITH_IDS.put(R.id.status_fragment_status_no_items, 10);
        VIEWS_WITH_IDS.put(R.id.status_fragment_status_no_items_image, 11);
        VIEWS_WITH_IDS.put(R.id.status_fragment_status_no_items_text, 12);
        VIEWS_WITH_IDS.put(R.id.status_fragment_status_graph, 13);
        VIEWS_WITH_IDS.put(R.id.status_fragment_loading_layout, 14);
    }

    /**
     * Starts with every bit set; invalidateAll sets it to 1L and executeBindings to 0, the only
     * clean value.
     */
    public long mDirtyFlags = -1L;

    public StatusFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover index 0, the root, through 14, the loading layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, VIEWS_WITH_IDS));
    }
    private StatusFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes, in the base constructor's order: slot 2 as the toolbar, 14 the loading view, 13
        // the report amounts, 9 the list, 10 the empty container, 7 the info text and 6 the
        // reports number.
        super(bindingComponent, root,  (TopToolbar) bindings[2],  (SLLoadingAnimationView) bindings[14],
                (StatusMonthsReportsAmount) bindings[13], (RecyclerView) bindings[9], (ConstraintLayout) bindings[10],
                (TextView) bindings[7],  (TextView) bindings[6]);
        // Views without a field are still checked against their expected types.
        View backgroundContainer = (View) bindings[1];
        // This cast throws ClassCastException during construction if the scroll view id names a
        // view of another class.
        ScrollView scrollView = (ScrollView) bindings[3];
        ConstraintLayout recyclerContainer = (ConstraintLayout) bindings[8];
        ImageView noItemsImage = (ImageView) bindings[11];
        TextView noItemsText = (TextView) bindings[12];
        CardView topCardView = (CardView) bindings[4];
        TextView topCardViewTitle = (TextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // A keyed tag linking the root to this binding, set after the plain tag on slot 0 is
        // cleared.
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }
}

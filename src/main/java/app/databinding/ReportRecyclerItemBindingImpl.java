/*
 * Concrete binding for a report list item laid out inside a card. mapBindings fills nineteen
 * slots: twelve go to the base class constructor and six more are only type-checked. The root is
 * then tagged with this binding and marked dirty. No variables or observables are bound, so a
 * rebind pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridalor.R;

public final class ReportRecyclerItemBindingImpl extends ReportRecyclerItemBaseBinding  {


    /**
     * Slot 3 belongs to the id named view, a bare View. The other slots, 1 to 18, run from the
     * outer card to the separator, and slot 0 is the root.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.report_recycler_item_cardview, 1);
        VIEWS_WITH_IDS.put(R.id.report_recycler_item_right_container, 2);
        VIEWS_WITH_IDS.put(R.id.view, 3);
        VIEWS_WITH_IDS.put(R.id.report_recycler_item_title_container, 4);
        VIEWS_WITH_IDS.put(R.id.report_recycler_item_title_text, 5);
        VIEWS_WITH_IDS.put(R.id.report_recycler_item_title_image, 6);
        VIEWS_WITH_IDS.put(R.id.report_recycler_item_info_container, 7);
        VIEWS_WITH_IDS.put(R.id.report_recycler_item_info_image, 8);
        VIEWS_WITH_IDS.put(R.id.report_recycler_item_info_text, 9);
        VIEWS_WITH_IDS.put(R.id.report_recycler_item_location_container, 10);
        VIEWS_WITH_IDS.put(R.id.report_recycler_item_location_image, 11);
        VIEWS_WITH_IDS.put(R.id.report_recycler_item_location_text, 12);
        VIEWS_WITH_IDS.put(R.id.report_recycler_item_image_cardview, 13);
        VIEWS_WITH_IDS.put(R.id.report_recycler_item_image, 14);
        VIEWS_WITH_IDS.put(R.id.report_recycler_item_bottom_container, 15);
        VIEWS_WITH_IDS.put(R.id.report_recycler_item_bottom_image, 16);
        VIEWS_WITH_IDS.put(R.id.report_recycler_item_bottom_text, 17);
        VIEWS_WITH_IDS.put(R.id.report_recycler_item_separator, 18);
    }

    public long mDirtyFlags = -1L;

    public ReportRecyclerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots cover indices 0 to 18; the highest one is the separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, VIEWS_WITH_IDS));
    }
    private ReportRecyclerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameters receive, in order: bottom container, image and text (15 to 17),
        // outer card (1), item image (14), info container and text (7, 9), location container and
        // text (10, 12), separator (18), and title image and text (6, 5).
        super(bindingComponent, root,  (ConstraintLayout) bindings[15],  (ImageView) bindings[16],  (TextView) bindings[17],  (CardView) bindings[1],  (ImageView) bindings[14],
                (ConstraintLayout) bindings[7],  (TextView) bindings[9], (ConstraintLayout) bindings[10],  (TextView) bindings[12],
                (View) bindings[18],  (ImageView) bindings[6],  (TextView) bindings[5]);
        // Views without a field are still checked against their expected types.
        CardView imageCardView = (CardView) bindings[13];
        ImageView infoImage = (ImageView) bindings[8];
        ImageView locationImage = (ImageView) bindings[11];
        ConstraintLayout rightContainer = (ConstraintLayout) bindings[2];
        ConstraintLayout titleContainer = (ConstraintLayout) bindings[4];
        View view = (View) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links the root view to this binding under the data-binding key; this is separate from
        // the plain tag cleared on slot 0 just above.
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
        // Returns true for any id while keeping no value.
        return true;
    }
}

/*
 * Concrete binding for the report filter screen. mapBindings fills sixteen slots from the view
 * tree. Ten slots reach base class fields and the rest are only cast. The root is then tagged with
 * this binding and marked dirty. The class binds no variables and watches no observables, so its
 * rebind pass only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalor.R;
import com.pridalor.ui.customComponents.compnents.general.SLCustomButton;
import com.pridalor.ui.customComponents.compnents.general.SLCustomDatePicker;
import com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox;
import com.pridalor.ui.customComponents.compnents.general.SLCustomTextButtonsSwitch;
import com.pridalor.ui.customComponents.slCustomSpinner.SLCustomSpinner;

public final class ReportFilterFragmentBindingImpl extends ReportFilterFragmentBaseBinding  {


    /**
     * Keys are view ids and values are slot indices 1 to 15; the root keeps slot 0, so the array
     * needs 16 entries.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.report_filter_scroll_view_container, 1);
        VIEWS_WITH_IDS.put(R.id.report_filter_fragment_tags_recycler_container, 2);
        VIEWS_WITH_IDS.put(R.id.report_filter_fragment_tags_title, 3);
        VIEWS_WITH_IDS.put(R.id.report_filter_fragment_tags_recycler, 4);
        VIEWS_WITH_IDS.put(R.id.report_filter_fragment_top_divider, 5);
        VIEWS_WITH_IDS.put(R.id.report_filter_fragment_date_picker_container, 6);
        VIEWS_WITH_IDS.put(R.id.report_filter_fragment_start_picker, 7);
        VIEWS_WITH_IDS.put(R.id.report_filter_fragment_end_picker, 8);
        VIEWS_WITH_IDS.put(R.id.report_filter_fragment_bottom_divider, 9);
        VIEWS_WITH_IDS.put(R.id.report_filter_fragment_road_or_city_container_title, 10);
        VIEWS_WITH_IDS.put(R.id.report_filter_fragment_road_or_city_container, 11);
        VIEWS_WITH_IDS.put(R.id.report_filter_fragment_city_spinner, 12);
        VIEWS_WITH_IDS.put(R.id.report_filter_fragment_road_textbox, 13);
        VIEWS_WITH_IDS.put(R.id.report_filter_fragment_clear_all_fields, 14);
        VIEWS_WITH_IDS.put(R.id.report_filter_fragment_button, 15);
    }

    /**
     * -1L means every bit is set until invalidateAll narrows it to 1L; only zero counts as clean.
     */
    public long mDirtyFlags = -1L;

    public ReportFilterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, VIEWS_WITH_IDS));
    }
    private ReportFilterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: slot 15 button, 12 city spinner, 14 clear-all
        // text, 0 root, 8 end picker, 10 road-or-city switch, 13 road box, 7 start picker, 4 tags
        // list and 1 scroll container. The switch comes from the id ending in container_title;
        // slot 11, the container id, is only cast below.
        super(bindingComponent, root,  (SLCustomButton) bindings[15],  (SLCustomSpinner) bindings[12],  (TextView) bindings[14],
                (ConstraintLayout) bindings[0],  (SLCustomDatePicker) bindings[8],  (SLCustomTextButtonsSwitch) bindings[10],  (SLCustomEditTextBox) bindings[13],
                (SLCustomDatePicker) bindings[7], (RecyclerView) bindings[4],  (ConstraintLayout) bindings[1]);
        // Views without a field are still checked against their expected types.
        View bottomDivider = (View) bindings[9];
        ConstraintLayout datePickerContainer = (ConstraintLayout) bindings[6];
        ConstraintLayout roadOrCityContainer = (ConstraintLayout) bindings[11];
        ConstraintLayout tagsRecyclerContainer = (ConstraintLayout) bindings[2];
        TextView tagsTitle = (TextView) bindings[3];
        View topDivider = (View) bindings[5];
        // rootLayout holds slot 0, so this clears the same root tag that the other bindings clear
        // through bindings[0].
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding,this);
        // Called last, so the first rebind runs only after every view is assigned.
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
        // Accepts any variable id and returns true but stores nothing, so no view changes.
        return true;
    }
}

/*
 * Declares the view fields of the report filter screen and a factory that inflates its layout
 * without a parent. The fields cover two date pickers, a city spinner, a road text box, a
 * road-or-city switch and a tag list. A concrete subclass resolves each field from the mapped view
 * tree and passes them in constructor order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalor.ui.customComponents.compnents.general.SLCustomButton;
import com.pridalor.ui.customComponents.compnents.general.SLCustomDatePicker;
import com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox;
import com.pridalor.ui.customComponents.compnents.general.SLCustomTextButtonsSwitch;
import com.pridalor.ui.customComponents.slCustomSpinner.SLCustomSpinner;
import android.view.LayoutInflater;
import com.pridalor.R;

public abstract class ReportFilterFragmentBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final SLCustomButton button;

    @NonNull
    public final SLCustomSpinner citySpinner;

    @NonNull
    public final TextView clearAllText;

    /**
     * The outermost layout of the inflated tree; the subclass passes slot 0 here.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SLCustomDatePicker endPicker;

    @NonNull
    public final SLCustomTextButtonsSwitch roadOrCitySwitch;

    @NonNull
    public final SLCustomEditTextBox roadTextBox;

    @NonNull
    public final SLCustomDatePicker startPicker;

    @NonNull
    public final RecyclerView tagsRecycler;

    /**
     * A second ConstraintLayout beside rootLayout. Both parameters share a type, so the compiler
     * cannot catch a swap when constructor arguments are rearranged.
     */
    @NonNull
    public final ConstraintLayout scrollViewContainer;

    /**
     * The last parameter is stored in scrollViewContainer; callers must pass the scroll view
     * container here.
     */
    public ReportFilterFragmentBaseBinding(Object _bindingComponent, View _root, SLCustomButton button, SLCustomSpinner citySpinner, TextView clearAllText, ConstraintLayout rootLayout, SLCustomDatePicker endPicker, SLCustomTextButtonsSwitch roadOrCitySwitch, SLCustomEditTextBox roadTextBox, SLCustomDatePicker startPicker, RecyclerView tagsRecycler, ConstraintLayout scrollViewContainer) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.citySpinner = citySpinner;
        this.clearAllText = clearAllText;
        this.rootLayout = rootLayout;
        this.endPicker = endPicker;
        this.roadOrCitySwitch = roadOrCitySwitch;
        this.roadTextBox = roadTextBox;
        this.startPicker = startPicker;
        this.tagsRecycler = tagsRecycler;
        this.scrollViewContainer = scrollViewContainer;
    }

    @NonNull
    public static ReportFilterFragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is neither given a parent nor attached, so the caller must add the binding's
        // root to a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.report_filter_fragment_layout, null, false, null);
    }
}

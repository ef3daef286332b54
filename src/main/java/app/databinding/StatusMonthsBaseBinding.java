/*
 * Holds six line views, one per month slot, for the monthly report amounts layout, and inflates
 * that layout under an optional parent. The fields are numbered one to six in the same order as
 * their ids. A subclass assigns them from the mapped view tree.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pridalor.ui.customComponents.compnents.dashboard.reports.StatusMonthAmountOfReportsLine;
import android.view.LayoutInflater;
import com.pridalor.R;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public abstract class StatusMonthsBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final StatusMonthAmountOfReportsLine statusMonth1;

    @NonNull
    public final StatusMonthAmountOfReportsLine statusMonth2;

    @NonNull
    public final StatusMonthAmountOfReportsLine statusMonth3;

    @NonNull
    public final StatusMonthAmountOfReportsLine statusMonth4;

    @NonNull
    public final StatusMonthAmountOfReportsLine statusMonth5;

    @NonNull
    public final StatusMonthAmountOfReportsLine statusMonth6;

    public StatusMonthsBaseBinding(Object _bindingComponent, View _root, StatusMonthAmountOfReportsLine statusMonth1, StatusMonthAmountOfReportsLine statusMonth2, StatusMonthAmountOfReportsLine statusMonth3, StatusMonthAmountOfReportsLine statusMonth4, StatusMonthAmountOfReportsLine statusMonth5, StatusMonthAmountOfReportsLine statusMonth6) {
        // No observable fields are tracked, so the count passed to the library is zero.
        super(_bindingComponent, _root, 0);
        this.statusMonth1 = statusMonth1;
        this.statusMonth2 = statusMonth2;
        this.statusMonth3 = statusMonth3;
        this.statusMonth4 = statusMonth4;
        this.statusMonth5 = statusMonth5;
        this.statusMonth6 = statusMonth6;
    }

    @NonNull
    public static StatusMonthsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot true, the view is added to that parent. With false, it
        // only takes the parent's layout parameters. A null parent leaves it free-standing.
        return ViewDataBinding.inflateInternal(inflater, R.layout.status_months_reports_amount_layout, root, attachToRoot, null);
    }
}

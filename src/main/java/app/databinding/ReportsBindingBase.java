/*
 * Holds three views of reports_fragment_layout as final fields: a track component, a top toolbar
 * and a ViewPager2. It also inflates that layout into a binding of this type. The constructor only
 * stores the views it is given; finding them is the caller's job.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pridalor.ui.customComponents.compnents.dashboard.TopToolbar;
import com.pridalor.ui.customComponents.compnents.dashboard.reports.ReportsCustomTrack;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import com.pridalor.R;

public abstract class ReportsBindingBase extends ViewDataBinding {
  // set during class initialization
  public static final int CLASS_INIT;

  public final com.pridalor.ui.customComponents.compnents.dashboard.reports.ReportsCustomTrack reportsTrack;

  public final com.pridalor.ui.customComponents.compnents.dashboard.TopToolbar reportsToolbar;

  public final androidx.viewpager2.widget.ViewPager2 reportsViewPager;

  static {
    CLASS_INIT = 0;
  }

  public ReportsBindingBase(Object bindingComponent,
      View root, ReportsCustomTrack reportsTrack,
      TopToolbar reportsToolbar, ViewPager2 reportsViewPager) {
    // The 0 means no observable fields are registered with ViewDataBinding.
    super(bindingComponent, root, 0);
    this.reportsTrack = reportsTrack;
    this.reportsToolbar = reportsToolbar;
    this.reportsViewPager = reportsViewPager;
  }

  @NonNull
  public static ReportsBindingBase inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.reports_fragment_layout, null, false, null);
  }
}

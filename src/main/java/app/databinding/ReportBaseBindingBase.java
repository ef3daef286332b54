package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pridalor.R;

/**
 * Binding of the reports tab page (reports_base_fragment_layout).
 */
public abstract class ReportBaseBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout reportBaseEmptyListContainer;

  @NonNull
  public final android.widget.TextView reportBaseEmptyListText;

  @NonNull
  public final com.google.android.material.tabs.TabLayout reportBaseTabLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout reportBaseTopContainer;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 reportBaseViewPager;

  @NonNull
  public final com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView reportsLoadingLayout;

  /**
   * Both containers are ConstraintLayouts and are matched by position only. Swapping them still
   * compiles but binds the wrong container.
   */
  protected ReportBaseBindingBase(Object _bindingComponent, View _root,
      androidx.constraintlayout.widget.ConstraintLayout reportBaseEmptyListContainer,
      android.widget.TextView reportBaseEmptyListText,
      com.google.android.material.tabs.TabLayout reportBaseTabLayout,
      androidx.constraintlayout.widget.ConstraintLayout reportBaseTopContainer,
      androidx.viewpager2.widget.ViewPager2 reportBaseViewPager,
      com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView reportsLoadingLayout) {
    // The 0 means no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.reportBaseEmptyListContainer = reportBaseEmptyListContainer;
    this.reportBaseEmptyListText = reportBaseEmptyListText;
    this.reportBaseTabLayout = reportBaseTabLayout;
    this.reportBaseTopContainer = reportBaseTopContainer;
    this.reportBaseViewPager = reportBaseViewPager;
    this.reportsLoadingLayout = reportsLoadingLayout;
  }

  @NonNull
  public static ReportBaseBindingBase inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root's XML layout params are not applied at inflation. The caller
    // adds the root to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.reports_base_fragment_layout, null, false, null);
  }
}

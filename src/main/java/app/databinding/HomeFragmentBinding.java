package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pridalor.R;

/**
 * Binding of the home screen (home_fragment).
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.pridalor.ui.customComponents.compnents.dashboard.TopToolbar topToolbar;

  @NonNull
  public final com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView loadingView;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout noUpdatesTV;

  @NonNull
  public final com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView reportsLoadingView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView reportsRecyclerView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout reportsContainer;

  @NonNull
  public final android.widget.TextView showOperationalTV;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 updatesViewPager;

  @NonNull
  public final com.google.android.material.tabs.TabLayout indicator;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView positiveUpdatesRV;

  @NonNull
  public final android.widget.TextView showAllOperational;

  @NonNull
  public final android.widget.ImageView homeFragmentEnteringDrivingModeButton;

  /**
   * Thirteen views in a fixed order. Two loading views, two recycler views, two constraint layouts
   * and two text views share types, so a swapped pair still compiles.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root,
      com.pridalor.ui.customComponents.compnents.dashboard.TopToolbar topToolbar,
      com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView loadingView,
      androidx.core.widget.NestedScrollView scrollView,
      androidx.constraintlayout.widget.ConstraintLayout noUpdatesTV,
      com.pridalor.ui.customComponents.compnents.general.SLLoadingAnimationView reportsLoadingView,
      androidx.recyclerview.widget.RecyclerView reportsRecyclerView,
      androidx.constraintlayout.widget.ConstraintLayout reportsContainer,
      android.widget.TextView showOperationalTV,
      androidx.viewpager2.widget.ViewPager2 updatesViewPager,
      com.google.android.material.tabs.TabLayout indicator,
      androidx.recyclerview.widget.RecyclerView positiveUpdatesRV,
      android.widget.TextView showAllOperational,
      android.widget.ImageView homeFragmentEnteringDrivingModeButton) {
    // 0 observable local fields, so no field change schedules a rebind.
    super(_bindingComponent, _root, 0);
    // Each field is final, so a binding keeps the same view for its whole life.
    this.topToolbar = topToolbar;
    this.loadingView = loadingView;
    this.scrollView = scrollView;
    this.noUpdatesTV = noUpdatesTV;
    this.reportsLoadingView = reportsLoadingView;
    this.reportsRecyclerView = reportsRecyclerView;
    this.reportsContainer = reportsContainer;
    this.showOperationalTV = showOperationalTV;
    this.updatesViewPager = updatesViewPager;
    this.indicator = indicator;
    this.positiveUpdatesRV = positiveUpdatesRV;
    this.showAllOperational = showAllOperational;
    this.homeFragmentEnteringDrivingModeButton = homeFragmentEnteringDrivingModeButton;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout params are not resolved against a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment, null, false, null);
  }
}

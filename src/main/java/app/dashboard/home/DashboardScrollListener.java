/*
 * Fades the home screen's top toolbar between transparent and a dark gradient colour as the user
 * scrolls past a vertical threshold. The two shared boolean refs act as latches, so each
 * direction's animation starts once per crossing instead of on every scroll event. A downward
 * scroll past 91 sets the down latch and clears the up latch, and an upward scroll below 89 does
 * the opposite, so the fades alternate.
 */
package app.dashboard.home;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.pridalor.R;
import com.pridalor.ui.dashboard.home.HomeFragment;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Ref;

public final class DashboardScrollListener implements View.OnScrollChangeListener {
    /**
     * Set after the fade-to-dark starts and cleared by the fade-back, so further downward
     * scrolling does not restart that animation.
     */
    public final Ref.BooleanRef lockScrollDown;
    /**
     * Mirror of lockScrollDown for the fade back to transparent.
     */
    public final Ref.BooleanRef lockScrollUp;
    public final HomeFragment homeFragment;

    public DashboardScrollListener(Ref.BooleanRef lockScrollDown, Ref.BooleanRef lockScrollUp, HomeFragment homeFragment) { this.lockScrollDown = lockScrollDown; this.lockScrollUp = lockScrollUp; this.homeFragment = homeFragment; }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The gap between 91 going down and 89 going up keeps small jitters near the edge from
        // flipping the colour; e.g. moving from 80 to 95 fades to dark, and then moving from 95 to
        // 90 does nothing because 90 is not below 89.
        if (oldScrollY < scrollY && scrollY > 91 && !this.lockScrollDown.element) {
            this.lockScrollDown.element = true;
            this.lockScrollUp.element = false;
            // Animates the toolbar's backgroundColor from transparent to dark_gradient over one
            // second, with ArgbEvaluator blending the packed colour ints channel by channel.
            ObjectAnimator animator = ObjectAnimator.ofObject(this.homeFragment.getBinding().topToolbar, "backgroundColor", new ArgbEvaluator(), new Object[]{ContextCompat.getColor(this.homeFragment.requireContext(), R.color.transparent), ContextCompat.getColor(this.homeFragment.requireContext(), R.color.dashboard_dark_gradient)});
            animator.setDuration(1000L);
            animator.start();
        } else if (oldScrollY > scrollY && scrollY < 89 && !this.lockScrollUp.element) {
            this.lockScrollDown.element = false;
            this.lockScrollUp.element = true;
            // Same one-second animation in reverse, from dark_gradient back to transparent.
            ObjectAnimator animator = ObjectAnimator.ofObject(this.homeFragment.getBinding().topToolbar, "backgroundColor", new ArgbEvaluator(), new Object[]{ContextCompat.getColor(this.homeFragment.requireContext(), R.color.dashboard_dark_gradient), ContextCompat.getColor(this.homeFragment.requireContext(), R.color.transparent)});
            animator.setDuration(1000L);
            animator.start();
        }
    }
}

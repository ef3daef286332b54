/*
 * Animator listener that acts only on an uncancelled end. If the bar's k0 field is nonzero, it
 * resets k0 to 0, clears the bar's menu and passes the old value to k. It then calls A with the
 * stored menu view, alignment, animate flag and a flag saying whether k0 was nonzero.
 */
package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarMenuSwapListener extends AnimatorListenerAdapter {

    public final int alignment;
    public final boolean animate;
    public final BottomAppBar bottomBar;
    /**
     * Never reset, so after one cancel this listener ignores every later end callback.
     */
    public boolean cancelled;
    public final ActionMenuView menuView;

    public BottomAppBarMenuSwapListener(BottomAppBar bottomBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bottomBar = bottomBar;
        this.menuView = actionMenuView;
        this.alignment = i;
        this.animate = z;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // onAnimationEnd also runs after onAnimationCancel, so this check is what skips the update
        // for a cancelled animation.
        if (!this.cancelled) {
            BottomAppBar bottomBar = this.bottomBar;
            int menu = bottomBar.k0;
            boolean changed = menu != 0;
            if (menu != 0) {
                // Replace the current menu with the pending one
                bottomBar.k0 = 0;
                bottomBar.getMenu().clear();
                bottomBar.k(menu);
            }
           // A runs in both cases: k0 = 5 gives changed = true, and k0 = 0 gives changed = false.
           bottomBar.A(this.menuView, this.alignment, this.animate, changed);
        }
    }
}

/*
 * Animator listener tied to one BottomAppBar: its start callback only dereferences the bar, and
 * its end callback sets the bar's c0 field to null.
 */
package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimationListener extends AnimatorListenerAdapter {

    public final BottomAppBar bottomBar;

    public BottomAppBarAnimationListener(BottomAppBar bottomBar) {
        this.bottomBar = bottomBar;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        bottomBar.getClass();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Android calls onAnimationEnd after a cancel as well, so c0 is cleared whether the
        // animation finished or was cancelled.
        BottomAppBar bottomBar = this.bottomBar;
        bottomBar.getClass();
        // The finished animation is no longer tracked by the bar
        bottomBar.c0 = null;
    }
}

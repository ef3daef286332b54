/*
 * Animator listener tied to one BottomAppBar: its start callback only dereferences the bar, and
 * its end callback sets the bar's d0 field to null.
 */
package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarEndListener extends AnimatorListenerAdapter {

    public final BottomAppBar bottomBar;

    public BottomAppBarEndListener(BottomAppBar bottomBar) {
        this.bottomBar = bottomBar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // getClass() discards its result, so its only effect is a NullPointerException when
        // bottomBar is null.
        bottomBar.getClass();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar bottomBar = this.bottomBar;
        bottomBar.getClass();
        // The finished animation is no longer tracked by the bar
        bottomBar.d0 = null;
    }
}

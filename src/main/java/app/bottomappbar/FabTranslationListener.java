/*
 * FloatingActionButton callback: in a, it sets the button's translationX to the value
 * bar.x(position) returns, then passes a new inner callback and true to the button's k method.
 */
package app.bottomappbar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTranslationListener extends FloatingActionButton.a_2 {

    public final int position;

    public final BottomAppBar bottomBar;

    public FabTranslationListener(BottomAppBar bottomBar, int i) {
        this.bottomBar = bottomBar;
        this.position = i;
    }

    @Override
    public void a(final FloatingActionButton floatingActionButton) {
        floatingActionButton.setTranslationX(this.bottomBar.x(this.position));
        FloatingActionButton.a_2 listener = new FloatingActionButton.a_2() {
            @Override
            public void b() {
                // getClass() discards its result, so this callback changes no state; it only fails
                // on a null bottomBar.
                bottomBar.getClass();
            }
        };
        floatingActionButton.k(listener, true);
    }
}

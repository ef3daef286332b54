/*
 * Pairs a camera control with a completer that signals when an options update is applied.
 * buildOptions takes an options snapshot under the lock and tags it with the current completer.
 * updateCompleter swaps in a new completer, posts a task to the control's executor when active,
 * and fails the completer it replaced.
 */
package app.camera;

import androidx.camera.core.impl.g1_2;

import java.util.concurrent.Executor;

import p.f2_2;
import p.n_2;

import v.j_2;

import y.g_2;

public final class CameraControlUpdater {
    public boolean active;
    public final n_2 cameraControl;
    public t0.b_2.a_2<Void> completer;
    public final Executor executor;
    public final Object lock;
    public o.a_2.a_3 options;
    public boolean updatePending;
    public final f2_2 updateRunnable;

    public CameraControlUpdater(n_2 cameraControl, g_2 executor) {
        this.active = false;
        this.updatePending = false;
        this.lock = new Object();
        this.options = new o.a_2.a_3();
        this.updateRunnable = new f2_2(this, 1);
        this.cameraControl = cameraControl;
        this.executor = executor;
    }

    public final o.a_2 buildOptions() {
        synchronized (this.lock) {
            t0.b_2.a_2<Void> current = this.completer;
            if (current != null) {
                // Writes the completer's hash code under key o.a_2.H, so the options built while a
                // completer is pending carry that value. With no completer, whatever the key
                // already held is kept.
                this.options.a.K(o.a_2.H, Integer.valueOf(current.hashCode()));
            }
            return new o.a_2(g1_2.G(this.options.a));
        }
    }

    public final void updateCompleter(t0.b_2.a_2<Void> newCompleter) {
        this.updatePending = true;
        t0.b_2.a_2<Void> completer = this.completer;
        this.completer = newCompleter;
        if (this.active) {
            n_2 control = this.cameraControl;
            control.c.execute(new androidx.activity.b_2(control, 3));
            // When not active, updatePending stays true after the swap.
            this.updatePending = false;
        }
        // The replaced completer is failed with a j_2 exception rather than left pending. On the
        // first call it is null and nothing is failed.
        if (completer != null) {
            completer.c(new j_2("Camera2CameraControl was updated with new options."));
        }
    }
}

/*
 * Runs one of three calls on owner, chosen by kind: 0 calls a(), 1 only calls getClass() on owner,
 * and any other value calls b().
 */
package app.tasks;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final k_2 owner;

    public ActionRunnable(k_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:

                owner.a();
                return;
            case 1:

                owner.getClass();
                return;
            default:

                owner.b();
                return;
        }
    }
}

/*
 * Defers one call as a Runnable: the constructor keeps an integer kind with an untyped target and
 * argument, and run() casts both per kind and performs that branch's work. Branches handle camera
 * surface requests, player state updates, session setup, seek maps, video events, table
 * invalidation, WorkManager futures, constraint listeners, lazy sets and Callable or Runnable
 * completion. Branches 22 and 23 turn a task's outcome into a call to j() on success or k() on
 * failure of the completer's this$0. Callers must pair each kind with the types its branch casts
 * to.
 */
package app.tasks;

import a8.i_2$a;

import android.os.Looper;
import android.util.Pair;
import android.view.Surface;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import i2.m0_2;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import p2.p0_2;
import p2.q0;
import p2.t0_2;

import q4.j_2$a;
import q4.j_2$b;

public final class TaskDispatchRunnable implements Runnable {

    /**
     * Chooses the branch; 0, 1 and 3 through 24 have their own branches, so 2, negative values and
     * anything above 24 run the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskDispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:

                ((j_2.c_2.a_2)target).a((Surface)argument);
                return;
            case 1:

                androidx.camera.view.e_2 surfaceProvider = (androidx.camera.view.e_2)target;
                androidx.camera.core.l_2 finishedRequest = (androidx.camera.core.l_2)argument;
                androidx.camera.core.l_2 currentRequest = surfaceProvider.h;
                // h and g are cleared only when the finished request is the same object as the
                // current one, so finishing an older request leaves a newer one in place.
                if (currentRequest != null && currentRequest == finishedRequest) {

                    surfaceProvider.h = null;
                    surfaceProvider.g = null;
                }
                androidx.camera.view.c_2.a_2 frameListener = surfaceProvider.l;
                if (frameListener != null) {

                    ((n0.f_2) frameListener).b();
                    // l is set to null after one call to b(), so that listener fires at most once
                    // per assignment.
                    surfaceProvider.l = null;
                    return;
                }
                return;
            case 3:

                p2.z_2 player = (p2.z_2)target;
                p2.d0_2.d playbackInfoUpdate = (p2.d0_2.d)argument;
                // G counts operations still pending and the update's c is subtracted; e.g. G = 3
                // and c = 2 leaves 1, so the state is not applied until a later update brings G to
                // 0.
                int pendingOperations = player.G - playbackInfoUpdate.c;
                player.G = pendingOperations;
                if (playbackInfoUpdate.d) {

                    player.H = playbackInfoUpdate.e;
                    player.I = true;
                }
                if (playbackInfoUpdate.f) {

                    player.J = playbackInfoUpdate.g;
                }
                if (pendingOperations == 0) {

                    i2.g0_2 timeline = playbackInfoUpdate.b.a;
                    // h0 and i0 are reset to -1 and 0 only when g0's timeline reports p() false
                    // and the new timeline reports p() true.
                    if (!player.g0.a.p() && timeline.p()) {

                        player.h0 = -1;
                        player.i0 = 0L;
                    }
                    if (!timeline.p()) {

                        List timelines = Arrays.asList(((t0_2)timeline).t);
                        // l2.a_2.e receives the check that t has as many entries as o, then entry
                        // i of t is stored into field b of o's element i.
                        l2.a_2.e(timelines.size() == player.o.size());
                        for (int index = 0; index < timelines.size(); index++) {

                            ((p2.z_2.d) player.o.get(index)).b = (i2.g0_2) timelines.get(index);
                        }
                    }
                    // Defaults: a discontinuity is assumed and the position starts at
                    // -9223372036854775807L; both change only through the checks below.
                    boolean positionDiscontinuity = true;
                    long discontinuityPositionUs = -9223372036854775807L;
                    if (player.I) {

                        if (playbackInfoUpdate.b.b.equals(player.g0.b) && playbackInfoUpdate.b.d == player.g0.r) {

                            positionDiscontinuity = false;
                        }
                        if (positionDiscontinuity) {

                            // When timeline.p() or the id's a() is true the raw position d is
                            // used; otherwise the period's offset o is added, e.g. d = 5000000
                            // with o = 2000000 gives 7000000.
                            if (timeline.p() || playbackInfoUpdate.b.b.a()) {

                                discontinuityPositionUs = playbackInfoUpdate.b.d;
                            }
                            else {

                                q0 playbackInfo = playbackInfoUpdate.b;
                                i2.u_2 periodId = playbackInfo.b;
                                long positionUs = playbackInfo.d;
                                Object periodUid = periodId.a;
                                i2.g0_2.b_2 period = player.n;
                                timeline.g(periodUid, period);
                                long periodOffset = period.o;
                                discontinuityPositionUs = positionUs + periodOffset;
                            }
                        }
                    }
                    else {

                        positionDiscontinuity = false;
                    }
                    player.I = false;
                    player.B0(playbackInfoUpdate.b, 1, player.J, positionDiscontinuity, player.H, discontinuityPositionUs, -1, false);
                    return;
                }
                return;
            case 4:

                p0_2.a_2 eventForwarder = (p0_2.a_2)target;
                Pair pair = (Pair)argument;
                eventForwarder.this$0.h.y((Integer)pair.first, (y2.s_2.b_2)pair.second);
                return;
            case 5:

                r2.f_2.a_2 audioEvents = (r2.f_2.a_2)target;
                p2.e_2 audioCounters = (p2.e_2)argument;
                audioEvents.getClass();
                int audioUtilInit = l2.a0_2.a;
                audioEvents.b.c(audioCounters);
                return;
            case 6:

                u2.b_2.d preacquiredSession = (u2.b_2.d)target;
                i2.o_2 sessionFormat = (i2.o_2)argument;
                u2.b_2 sessionManager = preacquiredSession.this$0;
                // A session is acquired only when the manager's p is non-zero and this object's m
                // is false; then f's result is stored in l and the object is added to n, otherwise
                // nothing happens.
                if (sessionManager.p != 0) {

                    boolean released = preacquiredSession.m;
                    if (!released) {

                        Looper playbackLooper = sessionManager.t;
                        // getClass() throws NullPointerException if t is null, before f is called.
                        playbackLooper.getClass();
                        preacquiredSession.l = sessionManager.f(playbackLooper, preacquiredSession.k, sessionFormat, false);
                        sessionManager.n.add(preacquiredSession);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                u2.f_2.a_2 drmEvents = (u2.f_2.a_2)target;
                u2.f_2 drmListener = (u2.f_2)argument;
                drmListener.R(drmEvents.a, drmEvents.b);
                return;
            case 8:

                y2.a0_2 mediaPeriod = (y2.a0_2)target;
                h3.c0_2 seekMap = (h3.c0_2)argument;
                // When B is non-null the given seek map is replaced by a new h3.c0_2.b_2 built
                // from -9223372036854775807L, but J still takes its value from the given seekMap.
                mediaPeriod.I = mediaPeriod.B == null ? seekMap : new h3.c0_2.b_2(-9223372036854775807L);
                mediaPeriod.J = seekMap.i();
                boolean unknownDuration = false;
                // K becomes true only when P is false and i() equals -9223372036854775807L, and K
                // selects L = 7 instead of 1.
                if (!mediaPeriod.P && seekMap.i() == -9223372036854775807L) {

                    unknownDuration = true;
                }
                mediaPeriod.K = unknownDuration;
                mediaPeriod.L = unknownDuration ? 7 : 1;
                long durationUs = mediaPeriod.J;
                boolean seekable = seekMap.e();
                boolean live = mediaPeriod.K;
                y2.b0_2 sourceListener = (y2.b0_2)mediaPeriod.q;
                sourceListener.u(seekable, live, durationUs);
                // y() runs only while F is false.
                if (!mediaPeriod.F) {

                    mediaPeriod.y();
                    return;
                }
                return;
            case 9:

                androidx.activity.e_2.i(target);
                int cleanupInit = z2.a_2.k;
                throw null;
            case 10:

                f3.m_2.a_2 videoEvents = (f3.m_2.a_2)target;
                Exception exc = (Exception)argument;
                videoEvents.getClass();
                int videoUtilInit = l2.a0_2.a;
                videoEvents.b.p(exc);
                return;
            case 11:

                f3.m_2.a_2 videoEvents2 = (f3.m_2.a_2)target;
                p2.e_2 videoCounters = (p2.e_2)argument;
                videoEvents2.getClass();
                int videoUtilInit2 = l2.a0_2.a;
                videoEvents2.b.k(videoCounters);
                return;
            case 12:

                f3.m_2.a_2 videoEvents3 = (f3.m_2.a_2)target;
                m0_2 videoSize = (m0_2)argument;
                videoEvents3.getClass();
                int videoUtilInit3 = l2.a0_2.a;
                videoEvents3.b.a(videoSize);
                return;
            case 13:
                q4.j_2 invalidationClient = (q4.j_2)target;
                String[] changedTables = (String[])argument;
                int clientInit = j_2$b.b;
                Intrinsics.f(invalidationClient, "this$0");
                Intrinsics.f(changedTables, "$tables");
                q4.h_2 tracker = invalidationClient.b;
                // The names are copied first, so every wrapper receives a separate array from the
                // one the caller passed.
                String[] tables = Arrays.copyOf(changedTables, changedTables.length);
                tracker.getClass();
                Intrinsics.f(tables, "tables");
                // The map j is walked while holding its lock, and b is called only for observers
                // that are not j_2$a instances.
                synchronized (tracker.j) {

                    for (Map.Entry<q4.h_2.c_2, q4.h_2.d> entry : tracker.j) {

                        Intrinsics.e(entry, "(observer, wrapper)");
                        q4.h_2.c_2 observer = entry.getKey();
                        q4.h_2.d wrapper = entry.getValue();
                        observer.getClass();
                        if (!(observer instanceof j_2$a)) {

                            wrapper.b(tables);
                        }
                    }
                    Unit unit = Unit.a;
                }
                return;
            case 14:
                q4.k_2 statement = (q4.k_2)target;
                String query = (String)argument;
                Intrinsics.f(statement, "this$0");
                Intrinsics.f(query, "$query");
                throw null;
            case 15:
                Runnable runnable = (Runnable)target;
                androidx.activity.e_2.i(argument);
                Intrinsics.f(runnable, "$command");
                Intrinsics.f(null, "this$0");
                throw null;
            case 16:

                g5.d0_2 workerWrapper = (g5.d0_2)target;
                Future innerFuture = (t7.a_2)argument;
                // The inner future is cancelled, with interruption allowed, only when z's k is a
                // q5.a_2.b_2; otherwise it is left running.
                if (workerWrapper.z.k instanceof q5.a_2.b_2) {

                    innerFuture.cancel(true);
                    return;
                }
                return;
            case 17:

                List<k5.a_2> listeners = (List)target;
                m5.h_2 constraintTracker = (m5.h_2)argument;
                Intrinsics.f(listeners, "$listenersList");
                Intrinsics.f(constraintTracker, "this$0");
                // Every listener receives the same tracker value e, in list order.
                for (k5.a_2 listener : listeners) {

                    listener.a(constraintTracker.e);
                }
                return;
            case 18:

                p5.t_2 foregroundUpdater = (p5.t_2)target;
                q5.c_2 resultFuture = (q5.c_2)argument;
                // When k.k is not a q5.a_2.b_2, resultFuture is completed with n.a(); otherwise it
                // is cancelled with interruption allowed.
                if (!(foregroundUpdater.k.k instanceof q5.a_2.b_2)) {

                    resultFuture.k(foregroundUpdater.n.a());
                    return;
                }

                resultFuture.cancel(true);
                return;
            case 19:

                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker)target;
                t7.a_2 innerFuture2 = (t7.a_2)argument;
                Intrinsics.f(constraintTrackingWorker, "this$0");
                Intrinsics.f(innerFuture2, "$innerFuture");
                // Under lock p: when q is set, r is completed with a new retryResult instead of
                // the inner future's outcome; otherwise r is tied to innerFuture2 through k.
                synchronized (constraintTrackingWorker.p) {

                    if (constraintTrackingWorker.q) {

                        q5.c_2<androidx.work.c_2.a_2> future = constraintTrackingWorker.r;
                        Intrinsics.e(future, "future");
                        int futuresInit = s5.a_2.a;
                        androidx.work.c_2.a_2.b_2 retryResult = new androidx.work.c_2.a_2.b_2();
                        future.i(retryResult);
                    }
                    else {

                        constraintTrackingWorker.r.k(innerFuture2);
                    }
                    Unit unit2 = Unit.a;
                }
                return;
            case 20:

                z7.r_2 lazySet = (z7.r_2)target;
                j8.a_2 provider = (j8.a_2)argument;
                synchronized (lazySet) {

                    // While b is null, providers are queued in a; once b exists, each new provider
                    // is resolved at once with get() and its instance added to b, and both paths
                    // run under the set's lock so the check and the add cannot be split.
                    if (lazySet.b == null) {

                        lazySet.a.add(provider);
                    }
                    else {

                        Object instance = provider.get();
                        lazySet.b.add(instance);
                    }
                }
                return;
            case 21:

                ((g8.b_2)((Map.Entry)target).getKey()).a((g8.a_2)argument);
                return;
            case 22:

                final Callable callable = (Callable)target;
                final a8.i_2.b_2 completer = (a8.i_2.b_2)argument;

                // j() is inside the try, so an Exception thrown by call() or by j() itself is
                // passed to k().
                try {

                    final Object callResult = callable.call();
                    ((i_2$a) completer).this$0.j(callResult);
                    return;
                } catch (Exception callError) {

                    ((i_2$a) completer).this$0.k(callError);
                    return;
                }
            case 23:

                final Runnable task = (Runnable)target;
                final a8.i_2.b_2 completer2 = (a8.i_2.b_2)argument;

                // Same as the Callable branch, but j() receives null since a Runnable yields no
                // value.
                try {

                    task.run();

                    ((i_2$a) completer2).this$0.j(null);
                    return;
                } catch (Exception taskError) {

                    ((i_2$a) completer2).this$0.k(taskError);
                    return;
                }
            case 24:

                rd.c_2.a_2 recognitionHandler = (rd.c_2.a_2)target;
                recognitionHandler.m.q0((String)argument);
                return;
            default:

                // Also serves kind 2, so such a task must carry an rd.e_2.a_2 target and an
                // IOException argument.
                rd.e_2.a_2 unpackHandler = (rd.e_2.a_2)target;
                IOException ioException = (IOException)argument;
                int storageInit = rd.e_2.a;
                unpackHandler.i(ioException);
                return;
        }
    }
}

/*
 * Serves several callback interfaces from one class, choosing behavior by the kind fixed at
 * construction and reading the untyped first and second as that kind requires. a forwards a value
 * to a q2.b_2 listener, and b builds per-format entries for one renderer group. c starts an
 * asynchronous camera-init, capture or audio task and returns a label for it, and g runs an
 * operation on a d6.g_2 store. Each branch casts first and second to its own types, so a kind
 * paired with objects of other types fails at the cast with ClassCastException.
 */
package app.camera;

import ac.d;

import android.content.Context;
import android.graphics.Point;
import android.os.SystemClock;

import androidx.camera.core.f_2;
import androidx.camera.core.g_2;
import androidx.camera.core.impl.w0_2;

import c3.e_2;

import f0.b0_2;
import f0.c0_2;

import i2.h0_2;
import i2.m0_2;
import i2.o_2;
import i2.z_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import l2.a0_2;
import l2.n_2;

import p.g0_2;
import p.i_2;

import q.h_2;

import q7.i0_2;
import q7.u_2;

import v.t_2;

import x5.s_2;

public final class CameraTaskDispatcher implements t0.b_2.c_2, n_2.a_2, e_2.g_2.a_2, f6.b_2.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public CameraTaskDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void a(Object listener) {
        // Kinds 4 to 8 and 10 to 12 only call getClass, which throws NullPointerException for a
        // null listener. Kind 9 passes second to e, and every other kind passes it to a.
        switch (kind) {
            case 4:
            case 5:
            case 6:
            case 7:
            case 8: {
                ((q2.b_2) listener).getClass();
                return;
            }
            case 9: {
                final z_2 payload = (z_2) this.second;
                final q2.b_2 target = (q2.b_2) listener;
                target.e(payload);
                return;
            }
            case 10:
            case 11:
            case 12: {
                ((q2.b_2) listener).getClass();
                return;
            }
            default: {
                final m0_2 value = (m0_2) this.second;
                final q2.b_2 target = (q2.b_2) listener;
                target.a(value);
                final int k = value.k;
            }
        }
    }

    @Override
    public final i0_2 b(final int rendererIndex, final h0_2 group, final int[] array) {
        // Kind 14 marks each format as within or beyond a pixel limit derived from the viewport.
        // Every other kind tags formats with the String in second instead.
        switch (this.kind) {
            case 14: {
                final e_2.c_2 parameters = (e_2.c_2) this.first;
                final int[] rendererSupport = (int[]) this.second;
                final q7.h0_2<Integer> ordering = e_2.j;
                // rendererSupport is indexed by renderer and array by format position, so they
                // need at least rendererIndex + 1 and group.k entries.
                final int adaptiveSupport = rendererSupport[rendererIndex];
                final int viewportWidth = parameters.s;
                int viewportHeight;
                int maxPixels;
                // Smallest pixel count among formats covering at least 98% of the viewport-fitted size.
                if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = parameters.t) != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    for (int i = 0; i < group.k; i++) {
                        final o_2 format = group.n[i];
                        final int width = format.A;
                        if (width > 0) {
                            final int height = format.B;
                            if (height > 0) {
                                final int fitWidth;
                                final int fitHeight;
                                // With parameters.u set and the format's orientation differing
                                // from the viewport's, the viewport sides are swapped. A 720x1280
                                // viewport is then fitted as 1280x720 against a landscape format,
                                // and a square format counts as portrait here.
                                if (parameters.u && (width > height) != (viewportWidth > viewportHeight)) {
                                    fitHeight = viewportWidth;
                                    fitWidth = viewportHeight;
                                } else {
                                    fitWidth = viewportWidth;
                                    fitHeight = viewportHeight;
                                }
                                final Point point;
                                // Scales the fit box to the format's aspect ratio using ceiling
                                // division, (a + b - 1) / b. For a 1280x720 viewport and a 640x480
                                // format, 640*720 < 480*1280 selects the else branch, giving
                                // (460800 + 479) / 480 = 960, so the point is 960x720.
                                if (width * fitHeight >= height * fitWidth) {
                                    final int ignored = a0_2.a;
                                    point = new Point(fitWidth, (height * fitWidth + width - 1) / width);
                                } else {
                                    final int ignored = a0_2.a;
                                    point = new Point((width * fitHeight + height - 1) / height, fitHeight);
                                }
                                final int pixels = width * height;
                                // The 98% thresholds are truncated to int, giving 940 and 705 for
                                // a 960x720 point, so 640x480 fails. A 1280x720 format passes and
                                // lowers maxPixels to 921600.
                                if (width >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                                    maxPixels = pixels;
                                }
                            }
                        }
                    }
                } else {
                    maxPixels = Integer.MAX_VALUE;
                }
                final u_2.b_2 empty = u_2.l;
                final u_2.a_2 builder = new u_2.a_2<>();
                for (int i = 0; i < group.k; i++) {
                    final o_2 format = group.n[i];
                    final int width = format.A;
                    int height;
                    final int pixels;
                    if (width != -1 && (height = format.B) != -1) {
                        pixels = width * height;
                    } else {
                        pixels = -1;
                    }
                    // maxPixels is still Integer.MAX_VALUE when no viewport was set or no format
                    // qualified, and then every format passes. Otherwise a format with width or
                    // height -1 fails.
                    final boolean withinMaxPixels = maxPixels == Integer.MAX_VALUE || pixels != -1 && pixels <= maxPixels;
                    final int support = array[i];
                    builder.c(new e_2.h_2(rendererIndex, group, i, parameters, support, adaptiveSupport, withinMaxPixels));
                }
                return builder.f();
            }
            default: {
                final e_2.c_2 parameters = (e_2.c_2) this.first;
                final String s = (String) this.second;
                final q7.h0_2<Integer> ordering = e_2.j;
                final u_2.b_2 empty = u_2.l;
                final u_2.a_2 builder = new u_2.a_2<>();
                for (int i = 0; i < group.k; ++i) {
                    final int support = array[i];
                    builder.c(new e_2.f_2(rendererIndex, group, i, parameters, support, s));
                }
                return builder.f();
            }
        }
    }

    @Override
    public final String c(final t0.b_2.a_2 completer) {
        t_2 cameraX;
        Context context;
        final Executor executor;
        long elapsedRealtime;
        switch (this.kind) {
            case 1:
                cameraX = (t_2) this.first;
                context = (Context) this.second;
                executor = cameraX.d;
                // The timestamp is taken on the calling thread before posting, so h_2 receives the
                // time of the request, not the time it starts running.
                elapsedRealtime = SystemClock.elapsedRealtime();
                executor.execute(new h_2(cameraX, context, executor, completer, elapsedRealtime, 1));
                return "CameraX initInternal";
            case 2: {
                final f_2 capture = (f_2) this.first;
                final f_2.f_3 request = (f_2.f_3) this.second;
                // The listener holding the completer is attached to capture.u before capture.G
                // runs and before the request is submitted through H.
                capture.u.g(new g0_2(completer, 1), d.B());
                capture.G();
                // Starts one request from capture.s, then adds an unmodifiable view of capture.t.f
                // and adds w to builder.a.
                final androidx.camera.core.impl.g0_2.a_2 builder = new androidx.camera.core.impl.g0_2.a_2();
                final androidx.camera.core.impl.g0_2 s = capture.s;
                builder.c = s.c;
                builder.c(s.b);
                builder.a((List) Collections.unmodifiableList(capture.t.f));
                final w0_2 w = capture.w;
                builder.a.add(w);
                // Only when capture.e() returns 256 does the request get Integer 0 under key i. It
                // also gets 0 under key h when b0.b_2.a(b0.c_2.class) returns null.
                if (capture.e() == 256) {
                    f_2.D.getClass();
                    final boolean quirkAbsent;
                    if ((b0.c_2) b0.b_2.a(b0.c_2.class) != null) {
                        final androidx.camera.core.impl.e_2 h = androidx.camera.core.impl.g0_2.h;
                        quirkAbsent = false;
                    } else {
                        quirkAbsent = true;
                    }
                    if (quirkAbsent) {
                        final androidx.camera.core.impl.e_2 h = androidx.camera.core.impl.g0_2.h;
                        request.getClass();
                        builder.b.K(h, Integer.valueOf(0));
                    }
                    final androidx.camera.core.impl.e_2 i = androidx.camera.core.impl.g0_2.i;
                    request.getClass();
                    builder.b.K(i, Integer.valueOf(0));
                }
                builder.b(capture.v);
                final z.b_2 future = capture.H(Arrays.asList(new androidx.camera.core.impl.g0_2[] { builder.d() }));
                // The future's outcome goes to a g_2 built from capture and the completer, run on
                // the d.B() executor.
                z.f_2.a(future, new g_2(capture, completer), d.B());
                completer.a(new androidx.activity.b_2(future, 8), d.r());
                return "takePictureInternal";
            }
            default: {
                // Default kind: the same a0.d callback reaches both the b0_2 listener posted on
                // source.a's executor and the c0_2 registered on owner.D with the owner's
                // executor.
                final f0.z_2 owner = (f0.z_2) this.first;
                final f0.z_2.d pending = (f0.z_2.d) this.second;
                final Set<f0.z_2.e_2> states = f0.z_2.W;
                owner.getClass();
                final a0.d callback = new a0.d(1, owner, completer);
                final h0.a_2 source = owner.A;
                final b0_2 listener = new b0_2(owner, callback);
                final y.g_2 ownerExecutor = owner.c;
                source.a.execute(new i_2(6, source, ownerExecutor, listener));
                owner.D.i(new c0_2(owner, completer, callback, pending), ownerExecutor);
                return "audioEncodingFuture";
            }
        }
    }

    @Override
    public final Object g() {
        // Kind 16 returns store.c.D of the event in second. Kind 17 hands the Iterable in second
        // to store.c.k and returns null.
        switch (this.kind) {
            case 16: {
                final d6.g_2 store = (d6.g_2) this.first;
                final s_2 event = (s_2) this.second;
                return store.c.D(event);
            }
            case 17: {
                final d6.g_2 store = (d6.g_2) this.first;
                final Iterable iterable = (Iterable) this.second;
                store.c.k(iterable);
                return null;
            }
            default: {
                final d6.g_2 store = (d6.g_2) this.first;
                final Map map = (Map) this.second;
                store.getClass();
                // Default kind: each entry needs a String key and an Integer value, which is
                // widened to long and reported through store.i.f with reason INVALID_PAYLOD. An
                // empty map reports nothing, and a null value throws NullPointerException on
                // intValue.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    final long count = ((Integer) entry.getValue()).intValue();
                    final a6.c_2.a_2 reason = a6.c_2.a_2.INVALID_PAYLOD;
                    final String key = (String) entry.getKey();
                    store.i.f(count, reason, key);
                }
                return null;
            }
        }
    }
}

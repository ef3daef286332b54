/*
 * Packs one deferred call into a Runnable: the constructor stores an integer kind with an untyped
 * target and argument, and run() switches on kind, casts both to the types that branch expects and
 * makes the matching call. Branches cover preview requests, playback messages, audio and video
 * event listeners, AudioTrack release, surface swapping, job completion, thread setup, task
 * results and report screens. Each kind must be paired with the types its branch casts to, or
 * run() fails with ClassCastException.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.media.MediaFormat;
import android.os.StrictMode;
import android.view.Surface;

import androidx.camera.view.PreviewView$a;

import app.databinding.ReportEditBinding;
import app.databinding.ReportsBindingBase;
import app.reportedit.ReportEditTempData;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pridalor.ui.dashboard.reports.ReportsMainFragment;
import com.pridalor.ui.dashboard.reports.edit.ReportEditFragment;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Iterator;

import org.vosk.Model;

import p2.r0_2;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run(); 0-2, 4-12, 14-20 and 22-26 have their own branches, and every
     * other value, including 3, 13 and 21, runs the default branch.
     */
    public final int kind;
    /**
     * Receiver of the call, typed only as Object, so its real type is fixed by kind and checked
     * only by the cast in run().
     */
    public final Object target;
    /**
     * Second value for the branch, cast per kind like target; depending on kind it is a payload,
     * an exception, a lock holder's counterpart or a completion source.
     */
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:

                ((k_2)target).e(new p.b0_2((MediaFormat)argument, 9));
                return;
            case 1:

                ((k_2)target).d((i_2)argument);
                return;
            case 2:

                PreviewView$a previewCallback = ((PreviewView$a)target);
                previewCallback.this$0.u.b((androidx.camera.core.l_2)argument);
                return;
            case 4:

                ((f1.f_2.e_2)target).d((Typeface)argument);
                return;
            case 5:

                c2.k_2 violation = (c2.k_2)argument;
                c2.b_2.b_3 tracker = c2.b_2.a;
                Intrinsics.f(violation, "$violation");
                // This branch never returns normally: it throws the violation it was given on
                // whatever thread runs this Runnable.
                throw violation;
            case 6:

                androidx.lifecycle.f_2 queue = (androidx.lifecycle.f_2)target;
                Runnable runnable = (Runnable)argument;
                Intrinsics.f(queue, "this$0");
                Intrinsics.f(runnable, "$runnable");
                // When d.offer returns false the runnable was not accepted and the branch throws
                // IllegalStateException; a() is called on the queue owner only after an accepted
                // offer.
                boolean offered = queue.d.offer(runnable);
                if (offered) {
                    queue.a();
                    return;
                }

                throw new IllegalStateException("cannot enqueue any more runnables".toString());
            case 7:

                l2.r_2 observer = (l2.r_2)target;
                l2.r_2.a_2 observerListener = (l2.r_2.a_2)argument;
                int observedValue;
                // d is read while holding observer.c, but the listener is called after the lock is
                // released, so the listener runs without the lock and gets a snapshot that may
                // already have changed.
                synchronized (observer.c) {

                    observedValue = observer.d;
                }
                observerListener.a(observedValue);
                return;
            case 8:

                p2.d0_2 internalPlayer = (p2.d0_2)target;
                r0_2 message = (r0_2)argument;
                internalPlayer.getClass();
                try {

                    synchronized (message) {
                    }
                    try {

                        message.a.q(message.d, message.e);
                    } finally {

                        // Being in finally, b(true) is called on the message even when delivery
                        // through q throws.
                        message.b(true);
                    }
                    return;
                } catch (p2.k_2 playbackException) {

                    // A p2.k_2 from delivery is logged and then rethrown wrapped in
                    // RuntimeException, so it escapes run() unchecked.
                    l2.o_2.c("Unexpected error delivering message on external thread.", playbackException);
                    throw new RuntimeException(playbackException);
                }
            case 9:

                r2.f_2.a_2 audioEvents = (r2.f_2.a_2)target;
                p2.e_2 audioCounters = (p2.e_2)argument;
                audioEvents.getClass();
                synchronized (audioCounters) {
                }
                r2.f_2 audioListener = audioEvents.b;
                int audioUtilInit = l2.a0_2.a;
                audioListener.g(audioCounters);
                return;
            case 10:

                r2.f_2.a_2 audioEvents2 = (r2.f_2.a_2)target;
                String audioDecoderName = (String)argument;
                audioEvents2.getClass();
                int audioUtilInit2 = l2.a0_2.a;
                audioEvents2.b.i(audioDecoderName);
                return;
            case 11:

                AudioTrack audioTrack = (AudioTrack)target;
                l2.e_2 releasedCondition = (l2.e_2)argument;
                Object releaseLock = r2.l_2.g0;
                // The finally block runs even if flush() or release() throws, so the condition and
                // the shared counter are updated in every case.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    releasedCondition.a();
                    synchronized (r2.l_2.g0) {

                        // r2.l_2.i0 is shared by all instances and changed only under the g0 lock;
                        // e.g. with i0 = 1 this release drops it to 0, which calls shutdown() on
                        // h0 and sets h0 to null, while i0 = 3 would leave h0 running.
                        int pendingReleases = r2.l_2.i0 - 1;
                        r2.l_2.i0 = pendingReleases;
                        if (pendingReleases == 0) {

                            r2.l_2.h0.shutdown();
                            r2.l_2.h0 = null;
                        }
                    }
                }
            case 12:

                androidx.activity.e_2.i(target);
                int cleanupInit = z2.a_2.k;
                throw null;
            case 14:

                f3.m_2.a_2 videoEvents = (f3.m_2.a_2)target;
                p2.e_2 videoCounters = (p2.e_2)argument;
                videoEvents.getClass();
                synchronized (videoCounters) {
                }
                f3.m_2 videoListener = videoEvents.b;
                int videoUtilInit = l2.a0_2.a;
                videoListener.b(videoCounters);
                return;
            case 15:

                f3.m_2.a_2 videoEvents2 = (f3.m_2.a_2)target;
                String videoDecoderName = (String)argument;
                videoEvents2.getClass();
                int videoUtilInit2 = l2.a0_2.a;
                videoEvents2.b.d(videoDecoderName);
                return;
            case 16:

                g3.j_2 sphericalView = (g3.j_2)target;
                SurfaceTexture newTexture = (SurfaceTexture)argument;

                // The old texture and surface are captured before the fields are replaced, so
                // every listener in k receives the new Surface before the old objects are
                // released.
                SurfaceTexture oldTexture = sphericalView.q;

                Surface oldSurface = sphericalView.r;
                Surface newSurface = new Surface(newTexture);

                sphericalView.q = newTexture;
                sphericalView.r = newSurface;
                Iterator listenerIterator = sphericalView.k.iterator();
                while (listenerIterator.hasNext()) {

                    ((g3.j_2.b_2) listenerIterator.next()).x(newSurface);
                }
                // Either old object is null when no texture was set before, hence the separate
                // checks.
                if (oldTexture != null) {

                    oldTexture.release();
                }
                if (oldSurface != null) {

                    oldSurface.release();
                    return;
                }
                return;
            case 17:
                q4.k_2 statement = (q4.k_2)target;
                String sql = (String)argument;
                Intrinsics.f(statement, "this$0");
                Intrinsics.f(sql, "$sql");
                throw null;
            case 18:

                JobService jobService = (JobInfoSchedulerService)target;
                JobParameters jobParameters = (JobParameters)argument;
                int jobServiceInit = JobInfoSchedulerService.k;
                // false is the reschedule flag of jobFinished, so the job is reported done without
                // a retry request.
                jobService.jobFinished(jobParameters, false);
                return;
            case 19:
                // provideOnce reads target and argument itself.
                provideOnce();
                return;
            case 20:

                a8.a_2 threadFactory = (a8.a_2)target;
                Runnable runnable2 = (Runnable)argument;
                // Sets the current thread's priority to c and, when d is non-null, its StrictMode
                // thread policy, then runs the wrapped runnable on that thread; nothing is reset
                // afterwards.
                android.os.Process.setThreadPriority(threadFactory.c);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.d;
                if (threadPolicy != null) {

                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable2.run();
                return;
            case 22:

                FirebaseMessaging firebaseMessaging = (FirebaseMessaging)target;
                TaskCompletionSource tokenSource = (TaskCompletionSource)argument;
                com.google.firebase.messaging.a_2 messagingStore = FirebaseMessaging.m;
                firebaseMessaging.getClass();
                // An Exception from a() is stored in tokenSource instead of escaping run(), so it
                // reaches the Task's listeners rather than the executing thread.
                try {

                    Object tokenWithFallback = firebaseMessaging.a();
                    tokenSource.setResult(tokenWithFallback);
                    return;
                } catch (Exception tokenError) {

                    tokenSource.setException(tokenError);
                    return;
                }
            case 23:

                p8.s_2 resultTask = (p8.s_2)target;
                TaskCompletionSource resultSource = (TaskCompletionSource)argument;
                resultTask.getClass();
                // Same pattern as the token branch: c()'s result or its Exception completes
                // resultSource.
                try {

                    Object result = resultTask.c();
                    resultSource.setResult(result);
                    return;
                } catch (Exception resultError) {

                    resultSource.setException(resultError);
                    return;
                }
            case 24:

                ReportsBindingBase reportsBindingBase = (ReportsBindingBase)target;
                ReportsMainFragment reportsMainFragment = (ReportsMainFragment)argument;
                int defaultIndex = ReportsMainFragment.defaultIndex;
                Intrinsics.f(reportsBindingBase, "$this_apply");
                Intrinsics.f(reportsMainFragment, "this$0");
                // The tab's enum ordinal is used directly as the page index, so the order of the
                // enum constants has to match the order of the pages.
                int ordinal = reportsMainFragment.getViewModel().currentTab.ordinal();
                reportsBindingBase.viewPager.b(ordinal, false);
                return;
            case 25:

                ReportEditTempData reportEditTempData = (ReportEditTempData)target;
                ReportEditBinding reportEditBinding = (ReportEditBinding)argument;
                int editDefaultIndex = ReportEditFragment.defaultIndex;
                Intrinsics.f(reportEditTempData, "$this_apply");
                Intrinsics.f(reportEditBinding, "$this_apply$1");
                // Each saved field fills its box only when non-null; a null field leaves that
                // box's text as it is, e.g. a null road with a set km updates kmBox but not
                // roadBox.
                String description = reportEditTempData.getDescription();
                if (description != null) {

                    reportEditBinding.descriptionBox.setBoxText(description);
                }
                String road = reportEditTempData.getRoad();
                if (road != null) {

                    reportEditBinding.roadBox.setBoxText(road);
                }
                String km = reportEditTempData.getKm();
                if (km != null) {

                    reportEditBinding.kmBox.setBoxText(km);
                }
                String houseNum = reportEditTempData.getHouseNum();
                if (houseNum != null) {

                    reportEditBinding.houseNumBox.setBoxText(houseNum);
                    return;
                }
                return;
            case 26:

                rd.c_2.a_2 recognitionHandler = (rd.c_2.a_2)target;
                IOException ioException = (IOException)argument;
                recognitionHandler.m.v0(ioException);
                return;
            default:

                // Reached for every kind without its own branch, so such a task must carry an
                // rd.e_2.a_2 target and a Model argument.
                rd.e_2.a_2 unpackHandler = (rd.e_2.a_2)target;
                Model model = (Model)argument;
                int storageInit = rd.e_2.a;
                unpackHandler.i(model);
                return;
        }
    }

    /**
     * Installs delegate into provider: it throws IllegalStateException unless b still equals the
     * shared z7.u_2.d value, then under the provider's lock takes the old a, clears a and stores
     * delegate in b.
     */
    private final void provideOnce() {

        z7.u_2 provider = (z7.u_2)target;
        j8.a_2 delegate = (j8.a_2)argument;
        if (provider.b != z7.u_2.d) {

            throw new IllegalStateException("provide() can be called only once.");
        }
        h3.j_2 handler;
        synchronized (provider) {

            handler = provider.a;
            provider.a = null;
            provider.b = delegate;
        }
        // Throws NullPointerException if a was already null when taken.
        handler.getClass();
    }
}

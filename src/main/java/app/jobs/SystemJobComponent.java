/*
 * Builds a ComponentName that points at WorkManager's SystemJobService, so the job service can be
 * named for the application package.
 */
package app.jobs;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.background.systemjob.SystemJobService;

import f5.l_2;

@SuppressLint("ClassVerificationFailure")
public final class SystemJobComponent {

    static {
        // Runs once, when the class is first loaded, before any instance exists.
        l_2.b("SystemJobInfoConverter");
    }

    public final ComponentName component;



    public SystemJobComponent(@NonNull final Context context) {
        // The application context supplies the package name, so the result does not depend on
        // which Context the caller passes in.
        this.component = new ComponentName(context.getApplicationContext(), SystemJobService.class);
    }

}

// Stand-in for vosk-android's org.vosk.android.StorageService. Same API as the library; no speech model is
// served here, so there is nothing to copy: unpacking hands the complete callback a Model for the asset's
// name, on the main thread, as the library does once a model is unpacked. Not part of the app.
package org.vosk.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import org.vosk.Model;

public class StorageService {
    public interface Callback<R> {
        void onComplete(R result);
    }

    /**
     * errorCallback is never called here; the library calls it when unpacking fails.
     */
    public static void unpack(Context context, String sourcePath, String targetPath,
                              Callback<Model> completeCallback, Callback<IOException> errorCallback) {
        Model model = new Model(sourcePath);
        new Handler(Looper.getMainLooper()).post(() -> completeCallback.onComplete(model));
    }
}

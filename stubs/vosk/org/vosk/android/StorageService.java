// Stand-in for vosk-android's org.vosk.android.StorageService. Same API as the library; there is
// no speech model on this machine, so unpacking reports an IOException on the main thread. Not
// part of the app.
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

    public static void unpack(Context context, String sourcePath, String targetPath,
                              Callback<Model> completeCallback, Callback<IOException> errorCallback) {
        new Handler(Looper.getMainLooper()).post(() ->
                errorCallback.onComplete(new IOException("no speech model: " + sourcePath)));
    }
}

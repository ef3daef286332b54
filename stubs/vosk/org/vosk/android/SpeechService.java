// Stand-in for vosk-android's org.vosk.android.SpeechService. Same API as the library; with no speech engine
// here, a started service is the one the phone's microphone speaks to (until stop or shutdown), and the phone
// stand-in's `say` hands it the words it hears through hear(). Not part of the app.
package org.vosk.android;

import android.os.Handler;
import android.os.Looper;
import org.vosk.Recognizer;

public class SpeechService {
    private static SpeechService listening;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RecognitionListener listener;

    /**
     * The recognizer and sample rate are ignored here; the library records at that rate and feeds
     * the recognizer.
     */
    public SpeechService(Recognizer recognizer, float sampleRate) {
    }

    public boolean startListening(RecognitionListener listener) {
        if (listening == this) return false;
        this.listener = listener;
        listening = this;
        return true;
    }

    public boolean stop() {
        if (listening != this) return false;
        listening = null;
        return true;
    }

    public void shutdown() {
        stop();
    }

    /**
     * The microphone hears these words: the listening service hands its listener onResult with them in Vosk's
     * result form, {"text" : "<words>"}, on the main thread. False when no service listens.
     */
    public static boolean hear(String words) {
        SpeechService service = listening;
        if (service == null) return false;
        String result = "{\"text\" : \"" + words.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
        service.mainHandler.post(() -> service.listener.onResult(result));
        return true;
    }
}

// Stand-in for vosk-android's org.vosk.android.SpeechService. Same API as the library; without a
// speech model here it is never started. Not part of the app.
package org.vosk.android;

import org.vosk.Recognizer;

public class SpeechService {
    public SpeechService(Recognizer recognizer, float sampleRate) {
    }

    public boolean startListening(RecognitionListener listener) {
        return true;
    }

    public boolean stop() {
        return true;
    }

    public void shutdown() {
    }
}

// Stand-in for vosk-android's org.vosk.android.RecognitionListener (the Android part of Vosk is
// not served here; com.alphacephei:vosk serves org.vosk). Same API as the library. Not part of the app.
package org.vosk.android;

public interface RecognitionListener {
    void onPartialResult(String hypothesis);

    void onResult(String hypothesis);

    void onFinalResult(String hypothesis);

    void onError(Exception exception);

    void onTimeout();
}

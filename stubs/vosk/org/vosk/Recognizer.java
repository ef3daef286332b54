// Stand-in for Vosk's org.vosk.Recognizer: speech recognition with a model at a sample rate. No engine runs
// here; the phone stand-in's `say` hands the listening SpeechService the words themselves. Not part of the app.
package org.vosk;

public class Recognizer {
    /**
     * Both arguments are ignored here; the library builds a native recognizer from them.
     */
    public Recognizer(Model model, float sampleRate) {
    }
}

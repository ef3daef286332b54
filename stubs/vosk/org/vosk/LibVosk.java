// Stand-in for Vosk's org.vosk.LibVosk (the speech engine's native library, which does not load on every
// machine here): the one call the app makes. There is no engine to log, so setting the level does nothing.
// Not part of the app.
package org.vosk;

public class LibVosk {
    public static void vosk_set_log_level(int level) {
    }
}

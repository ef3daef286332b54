// Stand-in for Vosk's org.vosk.LogLevel: the level the app sets. Not part of the app.
package org.vosk;

public enum LogLevel {
    INFO(0);

    private final int value;

    LogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

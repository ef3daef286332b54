// Stand-in for Vosk's org.vosk.Model: a speech model, by the path it was unpacked to. No model is served
// here. Not part of the app.
package org.vosk;

public class Model {
    /**
     * The path is ignored here; the library loads the model from it.
     */
    public Model(String path) {
    }
}

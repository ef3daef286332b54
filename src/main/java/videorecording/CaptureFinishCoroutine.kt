/*
 * Returns the fragment to its start state, but the binding!! check first throws if the fragment's
 * binding is null.
 */
package videorecording

import com.pridalor.ui.camera.VideoRecordingFragment

internal class CaptureFinishCoroutine(
                           val fragment: VideoRecordingFragment) {
    operator fun invoke() {
        fragment.binding!!

        fragment.showStartState()
    }
}

/*
 * Wraps VideoRecordingFragment.saveRecording for the held fragment in a suspend operator invoke.
 */
package videorecording

import com.pridalor.ui.camera.VideoRecordingFragment

internal class SaveRecordingContinuation(val fragment: VideoRecordingFragment) {
    suspend operator fun invoke() {
        VideoRecordingFragment.saveRecording(fragment)
    }
}

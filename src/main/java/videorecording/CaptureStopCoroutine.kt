/*
 * Ends a capture by cancelling and clearing the view model's finish countdown, stopping audio
 * recording, and then saving the recording through the fragment's companion.
 */
package videorecording

import com.pridalor.ui.camera.VideoRecordingFragment

internal class CaptureStopCoroutine(val fragment: VideoRecordingFragment) {
    suspend operator fun invoke() {
        val countdown = fragment.viewModel.finishCountDown

        countdown?.cancel()
        fragment.viewModel.finishCountDown = null

        fragment.stopAudioRecording()

        VideoRecordingFragment.saveRecording(fragment)
    }
}

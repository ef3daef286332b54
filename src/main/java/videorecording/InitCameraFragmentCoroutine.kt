/*
 * Awaits any pending camera job and then clears it, so a later run does not wait on it again. It
 * then pauses 150 ms, binds the capture use case and starts video capture.
 */
package videorecording

import com.pridalor.ui.camera.VideoRecordingFragment
import kotlinx.coroutines.delay

internal class InitCameraFragmentCoroutine(val fragment: VideoRecordingFragment) {
    suspend operator fun invoke() {
        fragment.cameraJob?.await()
        fragment.cameraJob = null

        delay(150L)

        VideoRecordingFragment.bindCaptureUseCase(fragment)

        fragment.startVideoCapture()
    }
}

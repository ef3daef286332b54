/*
 * Wraps VideoRecordingFragment.bindCaptureUseCase for the held fragment in a suspend operator
 * invoke.
 */
package videorecording

import com.pridalor.ui.camera.VideoRecordingFragment

internal class BindCaptureUseCaseContinuation(val fragment: VideoRecordingFragment) {
    suspend operator fun invoke() {
        VideoRecordingFragment.bindCaptureUseCase(fragment)
    }

}

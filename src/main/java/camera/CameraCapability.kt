/*
 * Pairs a camera selector with the video qualities available for it.
 */
package camera

import androidx.camera.core.CameraSelector
import androidx.camera.video.Quality

data class CameraCapability(
    val camSelector: CameraSelector,
    val qualities: List<Quality>
)

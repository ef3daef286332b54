/*
 * Registers the activity's fused-location callback with the given request when a location client
 * exists.
 */
package videorecording

import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.pridalor.ui.camera.VideoRecordingActivity

internal class RequestLocationUpdatesJob(
    private val activity: VideoRecordingActivity,
    private val locationRequest: LocationRequest
) {
    suspend operator fun invoke() {
        // locationCallback!! throws if no callback is set, even when a client exists.
        // Looper.myLooper() is the calling thread's Looper, or null when it has none.
        if (activity.locationClient != null) activity.locationClient!!.requestLocationUpdates(
            locationRequest,
            activity.locationCallback!!,
            Looper.myLooper()
        )
    }
}

/*
 * After a 10-second wait, checks whether a network fix has reached the view model. If none has, it
 * registers platform LocationManager listeners for whichever of the GPS and network providers are
 * enabled. Each listener is polled every 5 s with no distance threshold. The manager and both
 * listeners are stored on the activity.
 */
package videorecording

import android.content.Context
import android.location.LocationManager
import com.pridalor.ui.camera.VideoRecordingActivity
import kotlinx.coroutines.delay

internal class LocationProviderFallbackJob(private val activity: VideoRecordingActivity) {
    suspend operator fun invoke() {
        // 5 * 2000L = 10 000 ms.
        delay(5 * 2000L)

        // Only the network LiveData is checked, so a GPS fix alone does not skip registration.
        if (activity.viewModel.networkLocationData.value == null) {

            val lm =
                activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            activity.locationManager = lm
            val gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            // Reading through the nullable activity field makes this a Boolean?, hence the == true
            // test below.
            val networkEnabled = activity.locationManager?.isProviderEnabled(
                LocationManager.NETWORK_PROVIDER
            )

            activity.gpsListener = GpsLocationListener(activity)
            activity.networkListener = NetworkLocationListener(activity)

            if (gpsEnabled == true) {
                // This overload delivers callbacks on the calling thread's Looper, so the
                // coroutine must run on a thread that has one. Updates are driven by the 5000 ms
                // interval alone, because minDistance is 0.
                activity.locationManager?.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    5000L,
                    0f,
                    activity.gpsListener!!
                )
            }

            if (networkEnabled == true) {
                activity.locationManager?.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    5000L,
                    0f,
                    activity.networkListener!!
                )
            }
        }
    }
}

/*
 * Implements LocationListener for the recording activity and pushes each new fix into the view
 * model as LiveData; LocationProviderFallbackJob creates and registers it.
 */
package videorecording

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import com.pridalor.ui.camera.VideoRecordingActivity

/**
 * Fixes from GPS_PROVIDER are stored in gpsLocationData.
 */
class GpsLocationListener(private val activity: VideoRecordingActivity) :
    LocationListener {
    override fun onLocationChanged(location: Location) {
        // setValue must run on the main thread; each fix replaces the previous value and notifies
        // current observers.
        activity.viewModel.gpsLocationData.value = location
    }

    /**
     * Left empty because the platform no longer calls this from API 29 on.
     */
    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        // Do nothing
    }

    override fun onProviderEnabled(provider: String) {
        // Do nothing
    }

    override fun onProviderDisabled(provider: String) {
        // Do nothing
    }
}

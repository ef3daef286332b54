/*
 * Holds the stream screen's playback, capture and license-plate state, and looks up car data for
 * the current plate. Setting licensePlate publishes the new value through licensePlateLiveData.
 * When carDataFlow is collected, it first emits an in-progress code. It then reads licensePlate
 * and ends with either success, after storing carData, or no-match.
 */
package app.valtatro

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.car.CarData
import app.cardata.api.CarDataApi
import keypad.KeypadKey
import keypad.KeypadKeyType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StreamViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Null means there is no start position, which makes setPickReportStartModeCoroutine disable
     * the save button.
     */
    var seekPosition: Long? = null
    var pausedPosition: Long? = null
    var streamUrl: String? = null
    var isViewOnlyMode: Boolean = false
    var durationMs: Long? = null
    var wasPlaying: Boolean? = null
    var isMuted: Boolean = false
    var snapshot: Bitmap? = null
    var licensePlateShotUri: Uri? = null
    var thumbnail: Bitmap? = null
    var carData: CarData? = null
    var reportState: CaptureMode = CaptureMode.PICK_REPORT_START

    // Display keys for the number pad.
    val numberPadKeys = listOf(
        KeypadKey(KeypadKeyType.NUMBER, 1),
        KeypadKey(KeypadKeyType.NUMBER, 2),
        KeypadKey(KeypadKeyType.NUMBER, 3),
        KeypadKey(KeypadKeyType.NUMBER, 4),
        KeypadKey(KeypadKeyType.NUMBER, 5),
        KeypadKey(KeypadKeyType.NUMBER, 6),
        KeypadKey(KeypadKeyType.NUMBER, 7),
        KeypadKey(KeypadKeyType.NUMBER, 8),
        KeypadKey(KeypadKeyType.NUMBER, 9),
        KeypadKey(KeypadKeyType.NONE, -1),
        KeypadKey(KeypadKeyType.NUMBER, 0),
        KeypadKey(KeypadKeyType.ERASE, -1)
    )
    val licensePlateLiveData = MutableLiveData<String>()
    var licensePlate: String = ""
        set(value) {
            // postValue may be called from any thread; observers receive the value later on the
            // main thread, and several quick sets may deliver only the last one.
            licensePlateLiveData.postValue(value)
            field = value
        }

    /**
     * The flow is cold: each collection sends a new request using the plate held at that moment.
     */
    val carDataFlow: Flow<CarDataApi.CarDataCode> = flow {
        emit(CarDataApi.CarDataCode.CAR_DATA_IN_PROGRESS)
        val result = CarDataApi().sendCarDataRequest(licensePlate)

        // A null result or one whose isSuccessful() is false both end the flow with no-match.
        if(result?.isSuccessful() != true) {
            emit(CarDataApi.CarDataCode.CAR_DATA_DB_NO_MATCH)
            return@flow
        }
        val carData = result.body()
        if (carData == null) {
            emit(CarDataApi.CarDataCode.CAR_DATA_DB_NO_MATCH)
            return@flow
        }
        
        // Only a statusCode of exactly "1" counts as found; carData is stored only in that case,
        // so a failed lookup keeps the previous value.
        val carFound = carData.statusCode == "1"
        if (carFound) {
            this@StreamViewModel.carData = carData
            emit(CarDataApi.CarDataCode.CAR_DATA_REQUEST_SUCCESS)
        } else {
            emit(CarDataApi.CarDataCode.CAR_DATA_DB_NO_MATCH)
        }
    }
}

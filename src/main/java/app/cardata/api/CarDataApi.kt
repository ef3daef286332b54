package app.cardata.api

import app.car.CarData
import app.requests.RequestHelper
import sd.a0_2
import sd.i_2
import ud.f_2
import ud.t_2
import java.io.IOException

/**
 * A class for handling API request to retrieve car details based on its license plate number.
 * @constructor
 */
class CarDataApi {

    internal interface CarDataService {
        /**
         * A companion object acting as singleton for interacting with api
         */
        companion object {
            /**
             * A service for using retrofit client
             */
            val service: CarDataService by lazy {
                // The service is built on first use and then reused for every later request.
                RequestHelper.createDefaultClient().b(CarDataService::class.java)
            }
        }

        /**
         * The plate number goes out as the licensePlateNumber query parameter.
         */
        @f_2("services/reporterInformation/GetCarDetails")
        suspend fun getCarDetails(@t_2("licensePlateNumber") licensePlateNumber: String): a0_2<CarData>
    }

    /**
     * An enum class defining possible status codes to be received following car data request
     * @property messageErrorCode String
     * @constructor
     */
    enum class CarDataCode(val messageErrorCode: String) {
        /**
         * The codes are kept as strings, so compare them against messageErrorCode as text, not as
         * numbers.
         */
        CAR_DATA_IN_PROGRESS("-1"),
        CAR_DATA_REQUEST_SUCCESS("200"),
        CAR_DATA_DB_NO_MATCH("24");

        companion object
    }

    suspend fun sendCarDataRequest(licensePlateNumber: String): a0_2<CarData>? {
        try {
            return CarDataService.service.getCarDetails(licensePlateNumber = licensePlateNumber)

        } catch (e: IOException) {
            // Network and i_2 failures both yield null, so callers cannot tell which one happened;
            // other exceptions still propagate.
            e.printStackTrace()
            return null
        } catch (e: i_2) {
            e.printStackTrace()
            return null
        }
    }


}

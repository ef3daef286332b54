package app.cardata.api

import app.car.CarData
import app.requests.RequestHelper
import retrofit2.Response
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Query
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
                RequestHelper.createRetrofit().create(CarDataService::class.java)
            }
        }

        /**
         * The plate number goes out as the licensePlateNumber query parameter.
         */
        @GET("services/reporterInformation/GetCarDetails")
        suspend fun getCarDetails(@Query("licensePlateNumber") licensePlateNumber: String): Response<CarData>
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

    suspend fun sendCarDataRequest(licensePlateNumber: String): Response<CarData>? {
        try {
            return CarDataService.service.getCarDetails(licensePlateNumber = licensePlateNumber)

        } catch (e: IOException) {
            // Network and HttpException failures both yield null, so callers cannot tell which one happened;
            // other exceptions still propagate.
            e.printStackTrace()
            return null
        } catch (e: HttpException) {
            e.printStackTrace()
            return null
        }
    }


}

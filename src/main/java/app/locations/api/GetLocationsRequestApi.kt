/*
 * Fetches the city list and a city's street list from a Retrofit service, and turns network or
 * HTTP failures into a null result. Both send methods go through LocationsService.serviceLazy. It
 * builds the service through LocationsApiProvider on first use and reuses it afterwards. Both
 * service calls skip the auth header, and only the city list is marked cacheable. The street list
 * request sends the city id as the CityId query parameter.
 */
package app.locations.api

import app.location.CityIdRequest
import app.location.CityListResponse
import app.location.StreetListResponse
import app.requests.Cacheable
import app.requests.RequestHelper
import app.requests.SkipAuthHeader
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import java.io.IOException

/**
 * Request handler for fetching the city and street lists.
 * Failed requests are logged and yield null.
 */
class GetLocationsRequestApi {
    suspend fun sendCityListRequest(): Response<CityListResponse>? {
        // Only IOException and HttpException are caught; any other exception reaches the caller.
        return try {
            LocationsService.serviceLazy.value.getCityList()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: HttpException) {
            e.printStackTrace()
            null
        }
    }

    suspend fun sendStreetListRequest(id: CityIdRequest): Response<StreetListResponse>? {
        return try {
            LocationsService.serviceLazy.value.getStreetList(id.cityId)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: HttpException) {
            e.printStackTrace()
            null
        }
    }

    interface LocationsService {
        @SkipAuthHeader
        @GET("services/utils/GetCityList")
        @Cacheable
        suspend fun getCityList(): Response<CityListResponse>

        @SkipAuthHeader
        @GET("services/utils/GetStreetList")
        suspend fun getStreetList(
            @Query("CityId")
            cityId: String
        ): Response<StreetListResponse>

        companion object {
            // lazy's default synchronized mode creates the service once, even if several threads
            // read it first at the same time.
            val serviceLazy = lazy(LocationsApiProvider)
        }

        object LocationsApiProvider : Function0<LocationsService> {
            override fun invoke(): LocationsService {
                return RequestHelper.createRetrofit().create(LocationsService::class.java)
            }
        }
    }

    enum class LocationRequestStatus(val messageErrorCode: String) {
        LOCATION_REQUEST_IN_PROGRESS("-1"),
        LOCATION_REQUEST_SUCCESS("200"),
        LOCATION_REQUEST_GENERAL_ERROR("601");

        companion object
    }
}

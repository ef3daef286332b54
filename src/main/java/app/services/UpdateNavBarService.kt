package app.services

import app.requests.RequestHelper
import dashboard.data.EntrancePageData
import dashboard.data.UpdateNavBarData
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import java.io.IOException

/**
 * Tells the server which dashboard page was entered and gets the new-report and new-message
 * counts for the nav-bar badges.
 */
class UpdateNavBarService {

    interface NavBarService {
        @POST("services/reporterInformation/UpdateNavBar")
        suspend fun updateNavBar(@Body params: EntrancePageData): Response<UpdateNavBarData>

        companion object ServiceHolder {
            // Built once on first use and then shared by every caller of fetch.
            val service: NavBarService by lazy { RequestHelper.createRetrofit().create(NavBarService::class.java) }
        }
    }

    /** The response, or null when the call could not be made. */
    suspend fun fetch(params: EntrancePageData): Response<UpdateNavBarData>? {
        // HTTP error codes come back as a Response with isSuccessful false, not as null. Only
        // IOException and HttpException give null, and coroutine cancellation still propagates.
        return try {
            NavBarService.service.updateNavBar(params)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: HttpException) {
            e.printStackTrace()
            null
        }
    }
}

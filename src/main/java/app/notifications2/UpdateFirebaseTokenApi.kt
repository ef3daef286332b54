package app.notifications2

import app.messaging.params.EmptyResponse
import app.messaging.params.UpdateFirebaseTokenParams
import app.requests.RequestHelper

import retrofit2.Response
import retrofit2.HttpException

import retrofit2.http.Body
import retrofit2.http.POST

import java.io.IOException

/**
 * Data access layer for updating
 * the reporter Firebase Cloud Messaging token.
 *
 * Handles backend communication
 * and error handling for token registration.
 */
class UpdateFirebaseTokenApi {

    interface UpdateFirebaseTokenService {

        // Endpoint for updating
        // Firebase messaging token
        @POST("services/reporterInformation/updateFirebaseToken")
        suspend fun sendUpdateFirebaseTokenRequest(
            @Body params: UpdateFirebaseTokenParams?
        ): Response<EmptyResponse>

        companion object {
            // Lazily initialized retrofit service
            // sending FCM token to backend
            val service: UpdateFirebaseTokenService by lazy {
                // by lazy is synchronized by default, so the client and service are built once, on
                // first use.
                RequestHelper
                    .createRetrofit()
                    .create(UpdateFirebaseTokenService::class.java)
            }
        }
    }

    // Sends the FCM token to backend;
    // returns null on network or HTTP errors
    suspend fun sendUpdateFirebaseTokenRequest(
        params: UpdateFirebaseTokenParams?
    ): Response<EmptyResponse>? {

        // Only IOException and HttpException are caught; any other throwable reaches the caller.
        return try {
            UpdateFirebaseTokenService
                .service
                .sendUpdateFirebaseTokenRequest(params)
        } catch (e: IOException) {
            e.printStackTrace()
            // Null covers both caught failure types, so the caller cannot tell them apart.
            null
        } catch (e: HttpException) {
            e.printStackTrace()
            null
        }
    }
}

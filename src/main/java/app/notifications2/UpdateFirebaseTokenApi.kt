package app.notifications2

import app.messaging.params.EmptyParams
import app.messaging.params.UpdateFirebaseTokenParams
import app.requests.RequestHelper

import sd.a0_2
import sd.i_2

import ud.a_2
import ud.o_2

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
        @o_2("services/reporterInformation/updateFirebaseToken")
        suspend fun sendUpdateFirebaseTokenRequest(
            @a_2 params: UpdateFirebaseTokenParams?
        ): a0_2<EmptyParams>

        companion object {
            // Lazily initialized retrofit service
            // sending FCM token to backend
            val service: UpdateFirebaseTokenService by lazy {
                // by lazy is synchronized by default, so the client and service are built once, on
                // first use.
                RequestHelper
                    .createDefaultClient()
                    .b(UpdateFirebaseTokenService::class.java)
            }
        }
    }

    // Sends the FCM token to backend;
    // returns null on network or HTTP errors
    suspend fun sendUpdateFirebaseTokenRequest(
        params: UpdateFirebaseTokenParams?
    ): a0_2<EmptyParams>? {

        // Only IOException and i_2 are caught; any other throwable reaches the caller.
        return try {
            UpdateFirebaseTokenService
                .service
                .sendUpdateFirebaseTokenRequest(params)
        } catch (e: IOException) {
            e.printStackTrace()
            // Null covers both caught failure types, so the caller cannot tell them apart.
            null
        } catch (e: i_2) {
            e.printStackTrace()
            null
        }
    }
}

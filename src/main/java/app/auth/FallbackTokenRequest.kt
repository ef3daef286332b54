package app.auth

import app.requests.RequestHelper
import app.requests.SkipAuthHeader
import app.requests.SkipTokenRefresh
import auth2.GetTokenData
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.POST
import java.io.IOException

/**
 * Asks for new tokens for this device (its uuid header) when the refresh token is no longer valid.
 */
class FallbackTokenRequest {

    interface FallbackTokenService {
        /**
         * This call runs when the refresh token has failed, so it is marked to go out without the
         * refresh step and the auth header.
         */
        @SkipTokenRefresh
        @SkipAuthHeader
        @POST("services/reporterInformation/GetFallbackToken")
        suspend fun fallbackToken(): Response<GetTokenData>

        companion object ServiceHolder {
            // Built on first use and then shared, so every call reuses one Retrofit service.
            val service: FallbackTokenService by lazy { RequestHelper.createRetrofit().create(FallbackTokenService::class.java) }
        }
    }

    /** The response, or null when the call could not be made. */
    suspend fun execute(): Response<GetTokenData>? {
        // A suspend call that returns Response gives a non-2xx status back as a Response, so
        // callers must check isSuccessful as well as null.
        return try {
            FallbackTokenService.service.fallbackToken()
        } catch (e: IOException) {
            null
        } catch (e: HttpException) {
            null
        }
    }
}

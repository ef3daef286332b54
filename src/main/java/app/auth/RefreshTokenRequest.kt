package app.auth

import app.requests.RequestHelper
import app.requests.SkipAuthHeader
import app.requests.SkipTokenRefresh
import app.prefs.SessionStore
import auth2.GetTokenData
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import java.io.IOException

/**
 * Trades the stored refresh token for a new pair of tokens.
 */
class RefreshTokenRequest {

    /**
     * The SerializedName fixes the JSON key, so renaming the property does not change the request
     * body.
     */
    data class RefreshTokenParams(@com.google.gson.annotations.SerializedName("refreshToken") val refreshToken: String?)

    interface RefreshTokenService {
        @SkipTokenRefresh
        @SkipAuthHeader
        @POST("services/reporterInformation/RefreshToken")
        suspend fun refreshToken(@Body params: RefreshTokenParams): Response<GetTokenData>

        companion object ServiceHolder {
            // Built on first use and then shared by every refresh call.
            val service: RefreshTokenService by lazy { RequestHelper.createRetrofit().create(RefreshTokenService::class.java) }
        }
    }

    /** The response, or null when the call could not be made. */
    suspend fun execute(): Response<GetTokenData>? {
        // Only network and HTTP exceptions give null. An error status still comes back as a
        // Response that is not successful.
        return try {
            // The refresh token is read at call time, so a token stored just before this call is
            // the one sent.
            RefreshTokenService.service.refreshToken(RefreshTokenParams(SessionStore.Session.getRefreshToken()))
        } catch (e: IOException) {
            null
        } catch (e: HttpException) {
            null
        }
    }
}

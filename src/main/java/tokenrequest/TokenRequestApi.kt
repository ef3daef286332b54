package tokenrequest

import app.requests.RequestHelper
import app.requests.SkipAuthHeader
import app.requests.SkipTokenRefresh
import auth2.GetTokenData
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.POST
import java.io.IOException

/**
 * Asks for the first access and refresh tokens of this device (its uuid header).
 */
class TokenRequestApi {

    interface TokenService {
        /**
         * Marked to skip the auth header and token refresh, since this request is the one that
         * obtains the tokens.
         */
        @SkipTokenRefresh
        @SkipAuthHeader
        @POST("services/reporterInformation/GetToken")
        suspend fun getToken(): Response<GetTokenData>

        companion object ServiceHolder {
            val service: TokenService by lazy { RequestHelper.createRetrofit().create(TokenService::class.java) }
        }
    }

    /** The response, or null when the call could not be made. */
    suspend fun sendTokenRequest(): Response<GetTokenData>? {
        // Network and read failures give null; an error status still returns a Response.
        return try {
            TokenService.service.getToken()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: HttpException) {
            e.printStackTrace()
            null
        }
    }
}

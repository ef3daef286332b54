/*
 * After a 401 from a request not marked SkipTokenRefresh, refreshes the stored tokens and retries
 * the request once with the current access token. The refresh runs under a lock and blocks the
 * calling thread, and a refresh recorded within the last 30 seconds is not repeated. If the
 * refresh reply carries status code "31", FallbackTokenRequest is tried instead. New tokens go to
 * SessionStore, where HeaderInterceptor and the retry read them.
 */
package app.requests

import android.icu.util.Calendar
import app.auth.FallbackTokenRequest
import app.auth.RefreshTokenRequest
import app.requests.RequestHelper.hasAnnotation
import app.requests.RequestHelper.parseResponse
import app.prefs.SessionStore
import app.prefs.SessionStore.Session
import com.pridalor.SLApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor is responsible for handling 401 response
 * and refresh access token for the further requests
 */
class TokenErrorInterceptor : Interceptor {
    /**
     * Window of 30,000 milliseconds during which a recorded refresh time suppresses another
     * refresh attempt.
     */
    private val timeoutMillis: Int = 30 * 1000

    override fun intercept(chain: Interceptor.Chain): Response {
        val origin = chain.request()
        val originalResponse = chain.proceed(origin)

        if (originalResponse.code == 401 && !hasAnnotation(origin, SkipTokenRefresh::class.java)) {

            // Concurrent 401s wait here, so only one thread at a time reads and sets
            // lastRefreshTime and calls the token endpoints.
            synchronized(this) {
                runBlocking {
                    withContext(Dispatchers.IO) {

                        // prevent double refreshToken logic when there were a series of sequentially requests that have code 401
                        val lastRefreshedTimestamp = SLApplication.appCache.lastRefreshTime
                        // For example, with the last refresh at 1,000,000 ms and now at 1,020,000
                        // ms, 20,000 < 30,000, so no request is made and the retry uses whatever
                        // token is stored.
                        if (lastRefreshedTimestamp != null && Calendar.getInstance().timeInMillis - lastRefreshedTimestamp < timeoutMillis) {
                            return@withContext
                        } else {
                            // The time is recorded before the request, so a failed refresh also
                            // suppresses new attempts for 30 seconds.
                            SLApplication.appCache.lastRefreshTime = Calendar.getInstance().timeInMillis
                            val refreshTokenRequest = RefreshTokenRequest()

                            val refreshTokenResponse = refreshTokenRequest.execute()
                            refreshTokenResponse.let {
                                if (it != null && it.isSuccessful) {
                                    it.body()
                                }else{
                                    null
                                }
                            }?.also { body ->
                                // setting new access Token
                                body.accessToken?.let { accessToken ->
                                    SessionStore.session.saveAccessToken(accessToken)
                                }
                                body.refreshToken?.also { refreshToken ->
                                    SessionStore.session.saveRefreshToken(refreshToken)
                                }
                                return@withContext
                            }

                            // Status code "31" in either the error body or the success body leads
                            // to the fallback request; other failures leave the tokens unchanged.
                            val responseCode = parseResponse(refreshTokenResponse).statusCode
                            if (responseCode == "31" || refreshTokenResponse?.body()?.statusCode == "31") {
                                val fallbackTokenRequest = FallbackTokenRequest()


                                fallbackTokenRequest.execute().let {
                                    if (it != null && it.isSuccessful) {
                                        it.body()
                                    } else null
                                }?.also { body ->
                                    // setting new access Token
                                    body.accessToken?.let { accessToken ->
                                        SessionStore.session.saveAccessToken(accessToken)
                                    }
                                    body.refreshToken?.also { refreshToken ->
                                        SessionStore.session.saveRefreshToken(refreshToken)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Get new request with new token
            val updatedRequest = origin.newBuilder()
                    .apply {
                        // header() replaces the old Authorization value. If no refresh ran or it
                        // failed, this is the token already stored, possibly the one that drew the
                        // 401.
                        Session.getAccessToken()?.let {
                            this.header("Authorization", "Bearer $it")
                        }
                    }
                    .build()


            try {
                val client = SLApplication.appCache.client
                // Flush failures are ignored so they cannot stop the retry.
                client?.cache?.flush()
            } catch (_: Exception) {
            }
            // The request is retried only once, after the first 401 response is closed.
            originalResponse.close()
            // The retry's response is returned as is, even if it is another 401, so this
            // interceptor never loops.
            return chain.proceed(updatedRequest)
        }
        return originalResponse
    }
}

package app.cache

import okhttp3.OkHttpClient

/**
 * App-wide state kept in memory for the life of the process (SLApplication.crashReporter).
 */
class AppCache {
    /** The shared HTTP client, built once by RequestHelper.createClient. */
    var client: OkHttpClient? = null

    /** When the access token was last refreshed, in milliseconds. */
    var lastRefreshTime: Long? = null
}

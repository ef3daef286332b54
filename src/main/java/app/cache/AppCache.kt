package app.cache

import app.deeplink.DeepLinkData
import okhttp3.OkHttpClient

/**
 * App-wide state kept in memory for the life of the process (SLApplication.crashReporter).
 */
class AppCache {
    /** The shared HTTP client, built once by RequestHelper.createClient. */
    var client: OkHttpClient? = null

    /** When the access token was last refreshed, in milliseconds. */
    var lastRefreshTime: Long? = null

    /** The deep link of the notification that opened the launcher, kept for the dashboard. */
    var root: DeepLinkData? = null
}

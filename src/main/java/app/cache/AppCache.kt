package app.cache

import app.model2.ReportVideo
import okhttp3.OkHttpClient

/**
 * App-wide state kept in memory for the life of the process (SLApplication.crashReporter).
 */
class AppCache {
    /** The shared HTTP client, built once by RequestHelper.createClient. */
    var client: OkHttpClient? = null

    /** When the access token was last refreshed, in milliseconds. */
    var lastRefreshTime: Long? = null

    /** The upload state (an app.http.ServiceState) while an upload session is bound. */
    var serviceState: Any? = null

    /** Report details already fetched for the edit screen, by report id. */
    val reportDetailsMap: MutableMap<Int, ReportVideo?> = HashMap()

    /** The volunteer's ID number, typed on the agreement screen and sent as reportUserIdStatement. */
    var volunteerId: String? = null
}

package app.cache

import app.deeplink.DeepLinkData
import app.http.ServiceState
import app.model2.ReportDetails
import filters.ReportFilter
import okhttp3.OkHttpClient

/**
 * App-wide state kept in memory for the life of the process (SLApplication.appCache).
 */
class AppCache {
    /** The shared HTTP client, built once by RequestHelper.createClient. */
    var client: OkHttpClient? = null

    /** When the access token was last refreshed, in milliseconds. */
    var lastRefreshTime: Long? = null

    /** The upload state while an upload session is bound. */
    var serviceState: ServiceState? = null

    /** The reports filter last applied, until the completed reports are left. */
    var reportFilter: ReportFilter? = null

    /** The deep link of the notification that opened the launcher, kept for the dashboard. */
    var root: DeepLinkData? = null

    /** Report details already fetched for the edit screen, by report id. */
    val reportDetailsMap: MutableMap<Int, ReportDetails?> = HashMap()

    /** The volunteer's ID number, typed on the agreement screen and sent as reportUserIdStatement. */
    var volunteerId: String? = null
}

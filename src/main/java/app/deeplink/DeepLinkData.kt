/*
 * Holds the page name, report id and web site URL of a deep link, read by Gson from those JSON
 * keys and Serializable as a whole.
 */
package app.deeplink

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeepLinkData(
    @SerializedName("pageName") val pageName: String?,
    @SerializedName("reportId") val reportId: String?,
    @SerializedName("webSiteUrl") val webSiteUrl: String?
) : Serializable {
    override fun toString(): String {
        return "SLDeepLinkData(pageName=$pageName, reportId=$reportId, webSiteUrl=$webSiteUrl)"
    }
}

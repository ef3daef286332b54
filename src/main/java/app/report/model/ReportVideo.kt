/*
 * Gson fills the report ID and video URL from a response; each stays null when absent.
 */
package app.report.model

import app.chat.response.BaseResponse
import com.google.gson.annotations.SerializedName

class ReportVideo : BaseResponse()
{
    @SerializedName(value = "reportID")
    val reportID: Int? = null

    @SerializedName(value = "reportVideoUrl")
    val reportVideoUrl: String? = null
}

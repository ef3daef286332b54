package updatedreport

import app.chat.response.BaseResponse
import app.model.MonthStatusItem
import com.google.gson.annotations.SerializedName

/**
 * Answer to GetUpdatedReport, for the status tab: all reports, this month's, the count for each
 * decision and the last months.
 */
class UpdatedReport : BaseResponse() {
    @SerializedName("reportsCount") val reportsCount: Int? = null
    @SerializedName("subTitleNumber") val subTitleNumber: Int? = null
    @SerializedName("disqualifiedCount") val disqualifiedCount: Int? = null
    @SerializedName("policeReadyCount") val policeReadyCount: Int? = null
    @SerializedName("knownCount") val knownCount: Int? = null
    @SerializedName("seriousKnownCount") val seriousKnownCount: Int? = null
    @SerializedName("monthsList") val monthsList: List<MonthStatusItem?>? = null
}

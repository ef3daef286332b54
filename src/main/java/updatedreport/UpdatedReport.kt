package updatedreport

import app.chat.response.BaseResponse
import app.model.MonthStatusItem
import com.google.gson.annotations.SerializedName

/**
 * Answer to GetUpdatedReport, for the status tab: all reports, this month's, the count for each
 * decision and the last months, newest first.
 */
class UpdatedReport : BaseResponse() {
    /**
     * Every field is nullable; one missing from the reply stays null, so callers must handle null
     * counts.
     */
    @SerializedName("reportsCount") private val reportsCount: Int? = null
    @SerializedName("subTitleNumber") private val subTitleNumber: Int? = null
    @SerializedName("disqualifiedCount") private val disqualifiedCount: Int? = null
    @SerializedName("policeReadyCount") private val policeReadyCount: Int? = null
    @SerializedName("knownCount") private val knownCount: Int? = null
    @SerializedName("seriousKnownCount") private val seriousKnownCount: Int? = null
    @SerializedName("monthsList") val monthsList: List<MonthStatusItem?>? = null

    fun reportsCount() = reportsCount
    fun subTitleNumber() = subTitleNumber
    fun disqualifiedCount() = disqualifiedCount
    fun policeReadyCount() = policeReadyCount
    fun knownCount() = knownCount
    fun seriousKnownCount() = seriousKnownCount
    /**
     * The same list as monthsList; its entries may themselves be null.
     */
    fun itemUi() = monthsList
}

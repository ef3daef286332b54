package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Request parameters for updating the reporter's information on a report
 */
data class UpdateReporterInformationParams(
    @SerializedName("reportId") val reportId: Int?,
    @SerializedName("reportLicensePlateNumber") private val reportLicensePlateNumber: String?,
    @SerializedName("reportLicensePlateShotBase64") private val reportLicensePlateShotBase64: String?,
    @SerializedName("reportOffenceStartTime") private val reportOffenceStartTime: Int?,
    @SerializedName("reportOffenceCode") private val reportOffenceCode: Int?,
    @SerializedName("reportIsDriverKnown") private val reportIsDriverKnown: Boolean?,
    @SerializedName("reportIsInterstate") private val reportIsInterstate: Boolean?,
    @SerializedName("reportDbNotMatch") private val reportDbNotMatch: Boolean?,
    @SerializedName("reportLocationCityID") private val reportLocationCityID: Int?,
    @SerializedName("reportLocationStreetCode") private val reportLocationStreetCode: Int?,
    @SerializedName("reportLocationRoad") private val reportLocationRoad: String?,
    @SerializedName("reportLocationHouseNum") private val reportLocationHouseNum: Int?,
    @SerializedName("reportLocationKm") private val reportLocationKm: String?,
    @SerializedName("reportDescription") private val reportDescription: String?,
    @SerializedName("reportCategoriesTags") private val reportCategoriesTags: List<Int?>?,
    @SerializedName("reportUserIdStatement") private val reportUserIdStatement: String?
)

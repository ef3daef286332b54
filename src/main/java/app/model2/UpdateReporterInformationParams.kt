package app.model2

import v8.b_2

/**
 * Request parameters for updating the reporter's information on a report
 */
data class UpdateReporterInformationParams(
    @b_2("reportId") val reportId: Int?,
    @b_2("reportLicensePlateNumber") private val reportLicensePlateNumber: String?,
    @b_2("reportLicensePlateShotBase64") private val reportLicensePlateShotBase64: String?,
    @b_2("reportOffenceStartTime") private val reportOffenceStartTime: Int?,
    @b_2("reportOffenceCode") private val reportOffenceCode: Int?,
    @b_2("reportIsDriverKnown") private val reportIsDriverKnown: Boolean?,
    @b_2("reportIsInterstate") private val reportIsInterstate: Boolean?,
    @b_2("reportDbNotMatch") private val reportDbNotMatch: Boolean?,
    @b_2("reportLocationCityID") private val reportLocationCityID: Int?,
    @b_2("reportLocationStreetCode") private val reportLocationStreetCode: Int?,
    @b_2("reportLocationRoad") private val reportLocationRoad: String?,
    @b_2("reportLocationHouseNum") private val reportLocationHouseNum: Int?,
    @b_2("reportLocationKm") private val reportLocationKm: String?,
    @b_2("reportDescription") private val reportDescription: String?,
    @b_2("reportCategoriesTags") private val reportCategoriesTags: List<Int?>?,
    @b_2("reportUserIdStatement") private val reportUserIdStatement: String?
)

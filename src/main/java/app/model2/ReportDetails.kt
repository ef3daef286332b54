package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Answer to GetReportDetails: the report as the edit screen shows and completes it. The report's
 * own status is statusCode (reportStatus), an Int read by ReportStatus.fromCode.
 */
class ReportDetails {
    @SerializedName("reportStatus") val statusCode: Int? = null
    @SerializedName("reportShot") val thumbnailUrl: String? = null
    @SerializedName("reportVideo") val reportVideo: String? = null
    @SerializedName("reportLicensePlateShot") val imageUrl: String? = null
    /**
     * Only licenseNumber, carModel and carColor are vars, so only these can be changed after
     * parsing.
     */
    @SerializedName("reportLicensePlateNumber") var licenseNumber: String? = null
    @SerializedName("reportCarModel") var carModel: String? = null
    @SerializedName("reportCarColor") var carColor: String? = null
    @SerializedName("reportCarName") val carName: String? = null
    @SerializedName("reportCarYear") val carYear: String? = null
    @SerializedName("reportDescription") val description: String? = null
    @SerializedName("reportLocationCityName") val cityName: String? = null
    @SerializedName("reportLocationCityID") val cityCode: Int? = null
    @SerializedName("reportLocationStreetName") val streetName: String? = null
    @SerializedName("reportLocationStreetCode") val streetCode: Int? = null
    @SerializedName("reportLocationRoad") val road: String? = null
    @SerializedName("reportLocationKm") val km: String? = null
    @SerializedName("reportLocationHouseNum") val houseNum: Int? = null
    @SerializedName("reportOffenceCode") val offenceCode: Int? = null
    /**
     * Latitude and longitude come as strings, not numbers, so a caller converts them before any
     * arithmetic.
     */
    @SerializedName("reportLocationLatitude") val latitude: String? = null
    @SerializedName("reportLocationLongitude") val longitude: String? = null
    @SerializedName("reportCategoriesTags") val tagIds: List<Int>? = null
    /**
     * The Kotlin name differs from the JSON key reportIsInterstate; rename only the property,
     * never the key.
     */
    @SerializedName("reportIsInterstate") val isRoadReport: Boolean? = null
    @SerializedName("reporterName") val reporterName: String? = null
    /**
     * Kept as the raw server string; nothing here parses it.
     */
    @SerializedName("reportRecordDate") val incidentDate: String? = null
}

package app.report.model

import com.google.gson.annotations.SerializedName

/**
 * The keys on the wire are capitalised, as their SerializedName values give them.
 */
data class UploadVideoParams(
    @SerializedName(value = "ReportLocationLatitude")
    val lat: String?,
    @SerializedName(value = "ReportLocationLongitude")
    val lng: String?,
    @SerializedName(value = "ReportEncrypted")
    private val sha256: String?,
    @SerializedName(value = "ReportRecordDate")
    val recordedDate: String?
)

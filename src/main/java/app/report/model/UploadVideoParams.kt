package app.report.model

import com.google.gson.annotations.SerializedName

/**
 * Field names keep their capital letters because Gson uses the exact SerializedName keys on the
 * wire.
 */
data class UploadVideoParams(
    @SerializedName(value = "ReportLocationLatitude")
    val lat: String?,
    @SerializedName(value = "ReportLocationLongitude")
    val Lng: String?,
    @SerializedName(value = "ReportEncrypted")
    private val sha256: String?,
    @SerializedName(value = "ReportRecordDate")
    val recordedDate: String?
)

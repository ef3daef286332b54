package app.report.model

import com.google.gson.annotations.SerializedName

/**
 * Field names keep their capital letters because Gson uses the exact SerializedName keys on the
 * wire.
 */
data class UploadVideoParams(
    @SerializedName(value = "ReportLocationLatitude")
    val ReportLocationLatitude: String?,
    @SerializedName(value = "ReportLocationLongitude")
    val ReportLocationLongitude: String?,
    @SerializedName(value = "ReportEncrypted")
    private val ReportEncrypted: String?,
    @SerializedName(value = "ReportRecordDate")
    val ReportRecordDate: String?
)

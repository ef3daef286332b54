package app.model3

import app.reports.operational.OperationalReportBase

import com.google.gson.annotations.SerializedName

/**
 * A report entry in the follow-up report list.
 */
data class ReportFollowUpEntity(
    @SerializedName("reportIsInterstate")
    val reportIsInterstate: Boolean?,

    @SerializedName("reportLocationCityName")
    val reportLocationCityName: String?,

    @SerializedName("reportLocationStreetName")
    val reportLocationStreetName: String?,

    @SerializedName("reportLocationHouseNum")
    val reportLocationHouseNum: Int?,

    @SerializedName("reportLocationRoad")
    val reportLocationRoad: String?,

    @SerializedName("reportLocationKm")
    val reportLocationKm: String?,

    @SerializedName("reportDecisionCode")
    val reportDecisionCode: Int?,

    @SerializedName("cancelledByUser")
    val cancelledByUser: Boolean?
) : OperationalReportBase()

package app.model3

import app.reports.operational.OperationalReportBase

import v8.b_2

/**
 * A report entry in the follow-up report list.
 */
data class ReportFollowUpEntity(
    @b_2("reportIsInterstate")
    val reportIsInterstate: Boolean?,

    @b_2("reportLocationCityName")
    val reportLocationCityName: String?,

    @b_2("reportLocationStreetName")
    val reportLocationStreetName: String?,

    @b_2("reportLocationHouseNum")
    val reportLocationHouseNum: Int?,

    @b_2("reportLocationRoad")
    val reportLocationRoad: String?,

    @b_2("reportLocationKm")
    val reportLocationKm: String?,

    @b_2("reportDecisionCode")
    val reportDecisionCode: Int?,

    @b_2("cancelledByUser")
    val cancelledByUser: Boolean?
) : OperationalReportBase()

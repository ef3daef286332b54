package app.reports.operational

import v8.b_2

/**
 * A data class representing an operational report
 * @constructor
 * @property reportFixedController String?
 * @property reportFixedDateCalc Int?
 */
data class OperationalReportEntity(

        @b_2("reportFixedController")
        var reportFixedController: String? = null,

        @b_2("reportFixedDateCalc")
        var reportFixedDateCalc: Int? = null

) : OperationalReportBase() {

    /**
     * Only the two declared fields appear; inherited report fields such as reportId are left out
     * of the text.
     */
    override fun toString(): String {
        return "ReportOperationalEntity(reportFixedController=$reportFixedController, reportFixedDateCalc=$reportFixedDateCalc)"
    }

}

package app.reports.operational

import com.google.gson.annotations.SerializedName

/**
 * A data class representing an operational report
 * @constructor
 * @property reportFixedController String?
 * @property reportFixedDateCalc Int?
 */
data class OperationalReportEntity(

        @SerializedName("reportFixedController")
        var reportFixedController: String? = null,

        @SerializedName("reportFixedDateCalc")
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

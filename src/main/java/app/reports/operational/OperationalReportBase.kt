package app.reports.operational

import com.google.gson.annotations.SerializedName

/**
 * An open class representing an operational report
 * @constructor
 * @property reportId Int?
 * @property reportStatus Int?
 * @property reportShot String?
 * @property reportCreationDateCalc Int?
 * @property reportCreationDate String?
 * @property reportUpdateDateCalc Int?
 * @property reportUpdateDate String?
 * @property reportDecisionFactor String?
 */
open class OperationalReportBase {

    /**
     * Each field is tagged with its wire name through SerializedName, so renaming a property does not change
     * the key it maps to.
     */
    @SerializedName("reportId")
    var reportId: Int? = null

    @SerializedName("reportStatus")
    var reportStatus: Int? = null

    @SerializedName("reportShot")
    var reportShot: String? = null

    /**
     * Each date arrives twice, as a String and as an Int, and the two are never checked against
     * each other here.
     */
    @SerializedName("reportCreationDateCalc")
    var reportCreationDateCalc: Int? = null

    @SerializedName("reportCreationDate")
    var reportCreationDate: String? = null

    @SerializedName("reportUpdateDateCalc")
    var reportUpdateDateCalc: Int? = null

    @SerializedName("reportUpdateDate")
    var reportUpdateDate: String? = null

    @SerializedName("reportDecisionFactor")
    var reportDecisionFactor: String? = null
}

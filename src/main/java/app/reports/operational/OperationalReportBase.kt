package app.reports.operational

import v8.b_2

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
     * Each field is tagged with its wire name through b_2, so renaming a property does not change
     * the key it maps to.
     */
    @b_2("reportId")
    var reportId: Int? = null

    @b_2("reportStatus")
    var reportStatus: Int? = null

    @b_2("reportShot")
    var reportShot: String? = null

    /**
     * Each date arrives twice, as a String and as an Int, and the two are never checked against
     * each other here.
     */
    @b_2("reportCreationDateCalc")
    var reportCreationDateCalc: Int? = null

    @b_2("reportCreationDate")
    var reportCreationDate: String? = null

    @b_2("reportUpdateDateCalc")
    var reportUpdateDateCalc: Int? = null

    @b_2("reportUpdateDate")
    var reportUpdateDate: String? = null

    @b_2("reportDecisionFactor")
    var reportDecisionFactor: String? = null
}

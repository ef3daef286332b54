package app.model2

/**
 * Which report GetReportDetails is asked for; sent as the reportID query parameter.
 */
data class ReportDetailsRequest(val reportId: Int?)

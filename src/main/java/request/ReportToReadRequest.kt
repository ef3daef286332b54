package request

/**
 * Which report GetReportToRead is asked for; sent as the reportID query parameter.
 */
data class ReportToReadRequest(val reportId: Int?)

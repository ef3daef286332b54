package app.model2

import java.util.Calendar

/**
 * A reporter-information request that could not be sent, saved with the time it was saved, so
 * UnSentReportsWorker can send it later.
 */
data class UnSentReportData(val params: UpdateReporterInformationParams?, val date: Calendar)

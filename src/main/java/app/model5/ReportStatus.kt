/*
 * Turns an integer report code into one of four statuses, or null when the code is unknown.
 */
package app.model5

/**
 * Represents the status of a report
 * */
enum class ReportStatus {
  FIX_REPORT_STATUS, NEED_TO_COMPLETE_REPORT_STATUS, WAITING_FOR_OPERATOR_REPORT_STATUS, COMPLETED_REPORT_STATUS;

  companion object {
    fun fromCode(code: Int?): ReportStatus? {
      return when (code) {
        2 -> FIX_REPORT_STATUS
        1 -> NEED_TO_COMPLETE_REPORT_STATUS
        in 3..11, 13 -> WAITING_FOR_OPERATOR_REPORT_STATUS
        12 -> COMPLETED_REPORT_STATUS
        else -> null
      }
    }
  }
}

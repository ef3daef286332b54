package utils

import app.prefs.DateUtils
import com.pridalor.R
import com.pridalor.SLApplication

/**
 * A report date as dd/MM/yyyy followed by how many days ago it was (today, yesterday, N days).
 */
fun formatReportDate(date: String?, daysCalc: Int?): String? {
    // When reformat gives null the result is null, whatever daysCalc is.
    val formatted = DateUtils.DateFormatter.reformat(date, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy") ?: return null
    val context = SLApplication.appContext
    val days = when (daysCalc) {
        // Without a day count, only the date is shown.
        null -> return formatted
        0 -> context.getString(R.string.home_fragment_report_today)
        1 -> context.getString(R.string.home_fragment_report_yesterday)
        else -> context.getString(R.string.home_fragment_report_before_days, daysCalc.toString())
    }
    return context.getString(R.string.general_string_combine, formatted, days)
}

package app.prefs

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateUtils {
    object DateFormatter {
        /** Rewrites a date from one pattern to another; null when it does not parse. */
        fun reformat(date: String?, inPattern: String, outPattern: String): String? {
            val parsed = date?.let { runCatching { SimpleDateFormat(inPattern, Locale.US).parse(it) }.getOrNull() }
            return parsed?.let { SimpleDateFormat(outPattern, Locale.US).format(it) }
        }

        /** Writes a calendar's date in the given pattern. */
        fun format(calendar: Calendar, pattern: String): String {
            return SimpleDateFormat(pattern, Locale.US).format(calendar.time)
        }
    }
}

package app.prefs

import java.text.SimpleDateFormat
import java.util.Locale

object DateUtils {
    object DateFormatter {
        /** Rewrites a date from one pattern to another; null when it does not parse. */
        fun reformat(date: String?, inPattern: String, outPattern: String): String? {
            val parsed = date?.let { runCatching { SimpleDateFormat(inPattern, Locale.US).parse(it) }.getOrNull() }
            return parsed?.let { SimpleDateFormat(outPattern, Locale.US).format(it) }
        }
    }
}

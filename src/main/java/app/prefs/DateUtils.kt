package app.prefs

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    /** Writes a date in the given pattern; null for no date. */
    fun format(date: Date?, pattern: String): String? {
        // A new SimpleDateFormat per call, because one instance is not safe across threads;
        // Locale.US keeps digits and names English on any device.
        return date?.let { SimpleDateFormat(pattern, Locale.US).format(it) }
    }

    /** Writes the calendar's time in the given pattern. */
    fun format(calendar: Calendar, pattern: String): String = DateFormatter.format(calendar, pattern)

    object DateFormatter {
        /** Writes the calendar's time in the given pattern. */
        fun format(calendar: Calendar, pattern: String): String {
            return SimpleDateFormat(pattern, Locale.US).format(calendar.time)
        }

        /** Reads a server date (yyyy-MM-dd'T'HH:mm:ss); null when it does not parse. */
        fun parse(date: String?): Date? {
            // No time zone is set, so the server's time is read in the device's default zone;
            // runCatching turns a bad string into null.
            return date?.let { runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(it) }.getOrNull() }
        }

        /** The same day at 00:00:00.000. */
        fun startOfDay(date: Date?): Date? {
            return date?.let {
                // Midnight is taken in the device's default time zone.
                Calendar.getInstance().apply {
                    time = it
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.time
            }
        }

        /** Rewrites a date from one pattern to another; null when it does not parse. */
        fun reformat(date: String?, inPattern: String, outPattern: String): String? {
            // Input that does not match inPattern gives null instead of throwing.
            val parsed = date?.let { runCatching { SimpleDateFormat(inPattern, Locale.US).parse(it) }.getOrNull() }
            return parsed?.let { SimpleDateFormat(outPattern, Locale.US).format(it) }
        }
    }
}

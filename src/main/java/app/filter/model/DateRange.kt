package app.filter.model

/** One date picker's range in the reports filter, as epoch milliseconds. */
data class DateRange(val start: Long?, val end: Long?)

package app.filter.model

/** One date picker's range in the reports filter, as epoch milliseconds: its end first, then its start. */
data class DateRange(val end: Long?, val start: Long?)

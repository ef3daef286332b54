package app.model

/**
 * One month of the status graph: its label and how many reports it had.
 */
data class MonthStatusItem(val label: String?, val amount: Int?)

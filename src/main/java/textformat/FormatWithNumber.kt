package textformat

import java.text.NumberFormat

/** Puts the number into this format string (one %s); grouping adds thousands separators. */
fun String.formatWithNumber(number: Int, grouping: Boolean): String =
    String.format(this, NumberFormat.getInstance().apply { isGroupingUsed = grouping }.format(number))

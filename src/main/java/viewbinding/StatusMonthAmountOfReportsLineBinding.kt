package viewbinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of one month row of the status graph (status_month_amount_of_reports_line_layout).
 */
class StatusMonthAmountOfReportsLineBinding(
    val root: ConstraintLayout,
    val statusMonthAmountOfReportLine: View,
    val monthText: TextView,
    val round: ImageView,
    val roundText: TextView
)

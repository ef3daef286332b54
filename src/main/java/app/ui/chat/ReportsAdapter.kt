package app.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pridalor.R
import com.pridalor.ui.dashboard.DashboardActivity
import com.squareup.picasso.Picasso
import app.databinding.ReportRecyclerItemBaseBinding
import app.model3.ReportFollowUpEntity
import app.reports.operational.OperationalReportBase
import app.reports.operational.OperationalReportEntity
import app.model5.DecisionType
import app.model5.ReportStatus
import utils.formatReportDate

class ReportsAdapter(private val activity: DashboardActivity, private val items: List<OperationalReportBase>) : RecyclerView.Adapter<ReportsAdapter.ReportViewHolder>() {


    /**
     * Every bind appends here, so a recycled holder is added again each time it is rebound.
     */
    private val boundHolders = ArrayList<ReportViewHolder>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ReportRecyclerItemBaseBinding.inflate(inflater, parent, false)
        return ReportViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        val itemBinding = holder.binding
        val report = items[position]
        // When no date can be formatted, the row stays INVISIBLE, not GONE, so row height stays
        // the same with or without a date.
        val reportCreationDate = formatReportDate(report?.reportCreationDate, report?.reportCreationDateCalc)
        if (reportCreationDate != null) {
            itemBinding.reportDateText.text = activity.getString(R.string.reports_item_info_text_new, reportCreationDate)
            itemBinding.reportDateLayout.visibility = View.VISIBLE
        } else {
            itemBinding.reportDateLayout.visibility = View.INVISIBLE
        }
        itemBinding.reportTitleText.text = activity.getString(R.string.report_recycler_item_title_text, report?.reportId)

        // With no shot URL the image view keeps whatever a recycled holder last showed.
        report?.reportShot?.let{
            Picasso.get()
                    .load(it)
                    .resize(200, 200)
                    .placeholder(R.drawable.placeholder_ic)
                    .into(itemBinding.reportImage)
        }

        // Hides the divider on the last row. Nothing sets it back to VISIBLE, so a recycled holder
        // can keep a hidden divider.
        val adapterPosition = holder.absoluteAdapterPosition
        if (adapterPosition == items.size - 1) {
            itemBinding.divider.visibility = View.GONE
        }

        // Only operational and follow-up entities get a click handler; any other type leaves the
        // previous listener in place.
        val onClickListener = when(report) {
            is OperationalReportEntity -> {
                itemBinding.addressLayout.visibility = View.GONE
                itemBinding.reportDecisionLayout.visibility = View.GONE
                View.OnClickListener { displayReportFragment(activity, report) }
            }
            is ReportFollowUpEntity -> {
                val onReportClick = View.OnClickListener { displayFollowUpFragment(activity, report) }
                itemBinding.reportItemContainer.setOnClickListener(onReportClick)

                // The decision and cancel button appear only for completed reports; otherwise the
                // decision row is hidden.
                if (ReportStatus.fromCode(report.reportStatus) == ReportStatus.COMPLETED_REPORT_STATUS) {
                    // An unknown decision code matches no DecisionType, so the decision row is
                    // hidden.
                    DecisionType.values().firstOrNull { report.reportDecisionCode == it.code }?.let { decisionType ->
                        val icons = DecisionType.getIconResId(decisionType)
                        itemBinding.reportDecisionIcon.setImageDrawable(ContextCompat.getDrawable(activity, icons))
                        // Code 4 with a non-empty factor appends the factor. For example, a
                        // decision text "X" with factor "Y" reads "X <factor label> Y".
                        if (report.reportDecisionCode == 4 && !report.reportDecisionFactor.isNullOrEmpty()) {
                            itemBinding.reportDecisionText.text = "${decisionType.decisionText} ${
                                activity.getString(R.string.reports_item_info_text_factor)
                            } ${report.reportDecisionFactor}"
                        } else {
                            itemBinding.reportDecisionText.text = decisionType.decisionText
                        }
                    } ?: run { itemBinding.reportDecisionLayout.visibility = View.GONE }

                    // Only an explicit false shows cancel; null is treated like cancelled and
                    // hides it.
                    if (report.cancelledByUser == false) {
                        itemBinding.cancelButton.visibility = View.VISIBLE

                        val onCancelClickListener = View.OnClickListener { cancelReportFollowUp(activity, report) }
                        itemBinding.cancelButton.setOnClickListener(onCancelClickListener)
                    } else {
                        itemBinding.cancelButton.visibility = View.GONE
                    }
                } else {
                    itemBinding.reportDecisionLayout.visibility = View.GONE
                }

                // Interstate reports show road and km, others show street, city and house number
                val formattedAddress = if (report.isInterstate == true) {
                    val roadNumber = report.roadNumber
                    val roadKm = report.roadKm
                    // Empty road number hides the address. Number "6" with km "12" gives "6, 12",
                    // and with no km just "6".
                    if (roadNumber.isNullOrEmpty()) {
                        ""
                    } else if (roadKm.isNullOrEmpty()) {
                        "${report.roadNumber}"
                    } else {
                        "${report.roadNumber}, ${report.roadKm}"
                    }
                } else if (report.isInterstate == false) {
                    val cityName = report.city
                    val streetName = report.street
                    // Street and city are both required. A house number is appended only when
                    // present, e.g. "Main, Town, 5".
                    if (cityName.isNullOrEmpty() || streetName.isNullOrEmpty()) {
                        ""
                    } else {
                        val streetNumber = report.houseNumber?.toString()
                        if (streetNumber.isNullOrEmpty()) {
                            "${report.street}, ${report.city}"
                        } else {
                            "${report.street}, ${report.city}, ${report.houseNumber}"
                        }
                    }
                } else {
                    // A null isInterstate gives an empty string, so the later check hides the
                    // layout anyway.
                    itemBinding.addressLayout.visibility = View.GONE
                    ""
                }
                // Sets visibility both ways, so a recycled holder never keeps a stale address.
                if (formattedAddress.isNotEmpty()) {
                    itemBinding.addressText.text = formattedAddress
                    itemBinding.addressLayout.visibility = View.VISIBLE
                } else {
                    itemBinding.addressLayout.visibility = View.GONE
                }
                // This listener is set again below, which has the same effect as the earlier call.
                onReportClick
            }
            else -> null
        }
        onClickListener?.let{
            itemBinding.reportItemContainer.setOnClickListener(onClickListener)
        }
        boundHolders.add(holder)
    }

    class ReportViewHolder(val binding: ReportRecyclerItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}

/*
 * Binds a list of reports into RecyclerView rows that all use one inflated item layout, taking
 * strings and drawables from the dashboard activity. Each bind fills the date line, title and
 * image, then branches on the item's runtime type. Operational entities get a plain clickable
 * card. Follow-up entities also get decision, cancel and address sections. Because holders are
 * recycled, a bind resets the views it may hide before showing only what the current item needs,
 * and clicks go to ClickDispatcher or ActionClickListener, which receive the adapter along with
 * the report.
 */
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
import app.chat.ClickDispatcher
import app.ui.listeners.ActionClickListener

/**
 * Entries in items may be null; a null entry still gets a row, with its title formatted from a
 * null id and no listener attached in this bind.
 */
class ReportsAdapter(@JvmField val activity: DashboardActivity, private val items: List<OperationalReportBase?>) : RecyclerView.Adapter<ReportsAdapter.ReportViewHolder>() {


    /**
     * Receives the holder at the end of every bind, so a holder that is recycled and bound again
     * is added once per bind.
     */
    private val boundHolders = ArrayList<ReportViewHolder>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the row itself; passing the parent
        // still lets the root's layout params resolve against it.
        val binding = ReportRecyclerItemBaseBinding.inflate(inflater, parent, false)
        return ReportViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        val itemBinding = holder.binding
        val report = items[position]
        // Both date fields are read null-safely from a possibly null report; a null result hides
        // the info row with INVISIBLE, which keeps the row's space rather than collapsing it.
        val reportCreationDate = formatReportDate(report?.reportCreationDate, report?.reportCreationDateCalc)
        if (reportCreationDate != null) {
            itemBinding.reportRecyclerItemInfoText.text = activity.getString(R.string.reports_item_info_text_new, reportCreationDate)
            itemBinding.reportRecyclerItemInfoContainer.visibility = View.VISIBLE
        } else {
            itemBinding.reportRecyclerItemInfoContainer.visibility = View.INVISIBLE
        }
        // The report id goes into the title string through a safe call, so a null report passes
        // null as the format argument.
        itemBinding.reportRecyclerItemTitleText.text = activity.getString(R.string.report_recycler_item_title_text, report?.reportId)

        // With no shot URL Picasso cancels a recycled holder's load and shows the placeholder.
        report?.reportShot.let{
            Picasso.get()
                    .load(it)
                    .resize(200, 200)
                    .placeholder(R.drawable.placeholder_ic)
                    .into(itemBinding.reportRecyclerItemImage)
        }

        // Hides the divider on the last row; a recycled holder shows it again on any other row.
        itemBinding.reportRecyclerItemSeparator.visibility = View.VISIBLE
        val adapterPosition = holder.absoluteAdapterPosition
        if (adapterPosition == items.size - 1) {
            itemBinding.reportRecyclerItemSeparator.visibility = View.GONE
        }

        // Only operational and follow-up entities get a click handler; any other type leaves the
        // previous listener in place. The cancel button is hidden unless a completed report shows it.
        itemBinding.reportRecyclerItemTitleImage.visibility = View.GONE
        val onClickListener = when(report) {
            is OperationalReportEntity -> {
                // A follow-up row bound earlier to this holder may have shown these sections, so
                // operational rows hide them again.
                itemBinding.reportRecyclerItemLocationContainer.visibility = View.GONE
                itemBinding.reportRecyclerItemBottomContainer.visibility = View.GONE
                ClickDispatcher(12, report, this@ReportsAdapter)
            }
            is ReportFollowUpEntity -> {
                // This dispatcher is set on the card here and also returned as the branch value,
                // so the shared step after the when sets it a second time.
                val onReportClick = ClickDispatcher(11, report, this@ReportsAdapter)
                itemBinding.reportRecyclerItemCardview.setOnClickListener(onReportClick)

                if (ReportStatus.fromCode(report.reportStatus) == ReportStatus.COMPLETED_REPORT_STATUS) {
                    // Picks the first DecisionType whose code equals the report's decision code;
                    // if none matches, the elvis below hides the bottom section.
                    DecisionType.values().firstOrNull { report.reportDecisionCode == it.code }?.let { decisionType ->
                        val icons = DecisionType.getIcon(decisionType) ?: return@let
                        itemBinding.reportRecyclerItemBottomContainer.visibility = View.VISIBLE
                        itemBinding.reportRecyclerItemBottomImage.setImageDrawable(ContextCompat.getDrawable(activity, icons))
                        // With decision code 4 and factor "A", the text becomes the decision text,
                        // the factor label and "A" joined by spaces; an empty factor falls back to
                        // the decision text alone.
                        if (report.reportDecisionCode == 4 && !report.reportDecisionFactor.isNullOrEmpty()) {
                            itemBinding.reportRecyclerItemBottomText.text = "${decisionType.decisionText} ${
                                activity.getString(R.string.reports_item_info_text_factor)
                            } ${report.reportDecisionFactor}"
                        } else {
                            itemBinding.reportRecyclerItemBottomText.text = decisionType.decisionText
                        }
                    } ?: run { itemBinding.reportRecyclerItemBottomContainer.visibility = View.GONE }

                    // Only an explicit false shows the cancel icon; a null cancelledByUser hides
                    // it like true.
                    if (report.cancelledByUser == false) {
                        itemBinding.reportRecyclerItemTitleImage.visibility = View.VISIBLE

                        val onCancelClickListener = ActionClickListener(7, this@ReportsAdapter, report)
                        itemBinding.reportRecyclerItemTitleImage.setOnClickListener(onCancelClickListener)
                    } else {
                        itemBinding.reportRecyclerItemTitleImage.visibility = View.GONE
                    }
                } else {
                    itemBinding.reportRecyclerItemBottomContainer.visibility = View.GONE
                }

                // Interstate reports show road and km, others show street, city and house number
                val formattedAddress = if (report.reportIsInterstate == true) {
                    val roadNumber = report.reportLocationRoad
                    val roadKm = report.reportLocationKm
                    if (roadNumber.isNullOrEmpty()) {
                        ""
                    } else if (roadKm.isNullOrEmpty()) {
                        "${report.reportLocationRoad}"
                    } else {
                        "${report.reportLocationRoad}, ${report.reportLocationKm}"
                    }
                } else if (report.reportIsInterstate == false) {
                    val cityName = report.reportLocationCityName
                    val streetName = report.reportLocationStreetName
                    if (cityName.isNullOrEmpty() || streetName.isNullOrEmpty()) {
                        ""
                    } else {
                        val streetNumber = report.reportLocationHouseNum?.toString()
                        if (streetNumber.isNullOrEmpty()) {
                            "${report.reportLocationStreetName}, ${report.reportLocationCityName}"
                        } else {
                            "${report.reportLocationStreetName}, ${report.reportLocationCityName}, ${report.reportLocationHouseNum}"
                        }
                    }
                } else {
                    // A null interstate flag yields an empty address, which the check below hides
                    // again.
                    itemBinding.reportRecyclerItemLocationContainer.visibility = View.GONE
                    ""
                }
                if (formattedAddress.isNotEmpty()) {
                    itemBinding.reportRecyclerItemLocationText.text = formattedAddress
                    itemBinding.reportRecyclerItemLocationContainer.visibility = View.VISIBLE
                } else {
                    itemBinding.reportRecyclerItemLocationContainer.visibility = View.GONE
                }
                onReportClick
            }
            else -> null
        }
        onClickListener?.let{
            itemBinding.reportRecyclerItemCardview.setOnClickListener(onClickListener)
        }
        boundHolders.add(holder)
    }

    /**
     * Exposes the binding so onBindViewHolder reaches the row's views without lookups.
     */
    class ReportViewHolder(val binding: ReportRecyclerItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}

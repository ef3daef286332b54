/*
 * Binds a nullable list of operational reports into report cards for a RecyclerView, showing no
 * rows when the list is null. onCreateViewHolder inflates a data-bound card and wraps it with its
 * parent's context. onBindViewHolder then fills the card from the report at that position: a
 * Picasso thumbnail, the report number and formatted creation date, a status line and badge, and,
 * for reports whose status is not 1, a title saying how many days ago the report came back. Each
 * card's click goes to a ClickDispatcher built from the report and this adapter.
 */
package app.dashboard.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.chat.ClickDispatcher
import app.databinding.HomeReportItemBaseBinding
import app.reports.operational.OperationalReportEntity
import utils.formatReportDate
import com.pridalor.R
import com.pridalor.SLApplication
import com.pridalor.ui.dashboard.DashboardActivity
import com.squareup.picasso.Picasso

class HomeReportAdapter(
    val activity: DashboardActivity, private val reports: List<OperationalReportEntity>?
) :RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun getItemCount() = reports?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because onCreateViewHolder always returns a ReportViewHolder; any
        // other holder type would throw here.
        val reportHolder = holder as ReportViewHolder
        val report = reports?.get(position)
        // The image is resized to 200 by 200, and the placeholder shows until it arrives.
        Picasso.get()
            .load(report?.reportShot)
            .placeholder(R.drawable.placeholder_ic)
            .resize(200,200)
            .into(reportHolder.binding.iconImage)

        reportHolder.binding.detailTextTwo.text = reportHolder.context.getString(R.string.report_number, report?.reportId)
        val dateCalc = report?.reportCreationDateCalc
        val initialDate = report?.reportCreationDate
        // The shown date comes from formatReportDate, which combines the raw creation date with
        // its calculated form; both are null when the report is.
        val finalDate = formatReportDate(initialDate, dateCalc)
        reportHolder.binding.detailTextOne.text = finalDate

        val status = report?.reportStatus
        // Status 1 hides the content block with INVISIBLE, which keeps its space in the card, and
        // skips building the title; every other status, null included, shows the block.
        if(report!=null && status != null && status == 1){
            reportHolder.binding.contentLayout.visibility = View.INVISIBLE
        }else {
            reportHolder.binding.contentLayout.visibility = View.VISIBLE
            val days = report?.reportFixedDateCalc
            // The day count picks the text: 0 gives today, 1 gives yesterday, and any other value,
            // such as 4, goes through the before-days string with "4" as its argument.
            val calculatedDaysText = when (days) {
                0 -> {
                    SLApplication.appContext
                        .getString(R.string.home_fragment_report_today)
                }
                1 -> {
                    SLApplication.appContext
                        .getString(R.string.home_fragment_report_yesterday)
                }
                else -> SLApplication.appContext
                    .getString(R.string.home_fragment_report_before_days, days?.toString())
            }
            // A missing controller falls back to a fixed name.
            val controller = report?.reportFixedController ?: "אורי"
            reportHolder.binding.titleText.text =
                reportHolder.context.getString(R.string.report_is_back_message, calculatedDaysText, controller)
        }

        // Statuses 1 and 2 get their own text and badge; any other value shows the literal "ERROR"
        // and passes resource id 0 to the badge image.
        var statusText = when(status){
            1 -> reportHolder.context.getString(R.string.need_to_complete_report)
            2 -> reportHolder.context.getString(R.string.need_fixing)
            else -> "ERROR"
        }

        reportHolder.binding.subtitleText.text = statusText
        var statusIcon = when(status){
            1 -> R.drawable.icon_report_badge_clock
            2 -> R.drawable.icon_report_badge_report
            else -> 0
        }
        reportHolder.binding.secondIconImage.setImageResource(statusIcon)
        // The listener is rebuilt on every bind, so a recycled card never dispatches the report
        // from its previous position.
        val listener = ClickDispatcher(5, report, this)
        reportHolder.binding.root.setOnClickListener(listener)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The item layout is home_report_item, yet it is bound through HomeReportItemBaseBinding; the two
        // must stay matched.
        val binding: HomeReportItemBaseBinding = DataBindingUtil.inflate(inflater, R.layout.home_report_item, parent, false)
        return ReportViewHolder(binding, parent.context)

    }

    class ReportViewHolder(val binding: HomeReportItemBaseBinding, val context: Context): RecyclerView.ViewHolder(binding.root){
        companion object{
            val LAYOUT_TYPE = 0
        }
    }
}

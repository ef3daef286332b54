/*
 * Lists ElroDor log entries in a RecyclerView, colouring each row by its log type and highlighting
 * the first case-insensitive match of the current search text. filter rebuilds filteredItems from
 * the full logItemList and stores the search text that onBindViewHolder later highlights. init
 * runs filter with an empty search, which keeps every entry, so rows exist before any search.
 */
package app.elrodor

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridalor.R
import com.pridalor.elroDor.ElroDor
import com.pridalor.elroDor.ElroDor.LogType
import app.databinding.LogViewBaseBinding
import androidx.core.content.ContextCompat
import java.util.Locale

class ElroDorAdapter(private val elroDorContext: Context, private val logItemList: ArrayList<ElroDor.LogEntry>) : RecyclerView.Adapter<ElroDorAdapter.ViewHolder>() {

    /**
     * Rows actually shown; getItemCount and onBindViewHolder read only this list, never
     * logItemList.
     */
    private val filteredItems = ArrayList<ElroDor.LogEntry>()
    private var searchText: String? = null
    /**
     * Offset of the search text in the first matching message, e.g. 4 for "err" in "Net error"; it
     * keeps its old value when the search is empty or nothing matches.
     */
    var matchIndex = 0

    init {
        filter("")
    }

    inner class ViewHolder(val binding: LogViewBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LogViewBaseBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val logEntity: ElroDor.LogEntry? = filteredItems[position]
        holder.binding.logText.apply {
            // A null entry or any log type not listed here falls back to dark_blue.
            val color: Int = when (logEntity?.logType) {
                LogType.RequestSend -> R.color.T17
                LogType.RequestResponse -> R.color.strong_cyan_lime_green
                LogType.ERROR, LogType.RequestResponseError -> R.color.T6
                LogType.Notification -> R.color.T18
                LogType.Cache -> R.color.cache_log_color
                LogType.GA -> R.color.credit_card_purple
                LogType.Analytic -> R.color.vivid_orange
                LogType.WebView -> R.color.green_selected_stroke
                LogType.NotLogging -> R.color.not_logging_color
                else -> R.color.dark_blue
            }
            setTextColor(ContextCompat.getColor(elroDorContext, color))

            val message = logEntity?.message
            val spannableForSearch = SpannableString(message)
            val lowerCaseMsg = message?.lowercase(Locale.US)
            val lowerCaseSearch = searchText?.lowercase(Locale.US)
            // Both sides are lower-cased with Locale.US so the match ignores case; index is null
            // when there is no search text or message, and -1 when the text is absent.
            val index = if (lowerCaseSearch != null && lowerCaseMsg != null) lowerCaseMsg.indexOf(lowerCaseSearch) else null
            if (index != null && index != -1) {
                val bgColorSpan = BackgroundColorSpan(ContextCompat.getColor(elroDorContext, R.color.marker))
                // Marks only the first occurrence: "err" in "Net error" spans 4 to 7, while an
                // empty search gives a zero-length span at 0.
                spannableForSearch.setSpan(bgColorSpan, index, index + searchText!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text = spannableForSearch
        }
    }

    override fun getItemCount(): Int = filteredItems.size

    fun filter(searchText: String) {
        val tempArray: ArrayList<ElroDor.LogEntry> = ArrayList()
        this.searchText = searchText
        for (item in logItemList) {
            if (item.message.contains(searchText, true)) {
                // Only the first match of a non-empty search sets matchIndex.
                if (tempArray.isEmpty() && searchText != "") {
                    tempArray.add(item)
                    matchIndex = item.message.indexOf(string = searchText, ignoreCase = true)
                } else {
                    tempArray.add(item)
                }
            }
        }
        filteredItems.clear()
        filteredItems.addAll(tempArray)
        notifyDataSetChanged()
    }

}

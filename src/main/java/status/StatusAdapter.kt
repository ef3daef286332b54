package status

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.chat.ClickDispatcher
import app.databinding.StatusItemBinding
import com.pridalor.R
import com.pridalor.ui.dashboard.DashboardActivity
import entity.StatusItemEntity

/** The status tab's decision tiles: count, decision and icon; a tile opens the reports tab filtered by it. */
class StatusAdapter(val activity: DashboardActivity, private val items: List<StatusItemEntity>) :
    RecyclerView.Adapter<StatusAdapter.StatusViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder =
        StatusViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.status_recycler_item_layout, parent, false))

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            // A null count leaves the number empty rather than printing "null".
            statusItemNumber.text = item.itemNum?.toString()
            statusItemText.text = item.itemText
            // A null imageResource leaves the image view as it was.
            item.imageResource?.let { statusItemImage.setImageResource(it) }
            // A new listener on every bind, so a recycled holder always dispatches the item it now
            // shows, together with this adapter.
            statusItemContainer.setOnClickListener(ClickDispatcher(STATUS_CLICK, this@StatusAdapter, item))
        }
    }

    class StatusViewHolder(val binding: StatusItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /** ClickDispatcher's kinds end at 14; any higher one is a status tile. */
        const val STATUS_CLICK = 15
    }
}

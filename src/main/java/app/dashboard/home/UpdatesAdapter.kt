/*
 * Shows a list of Update items as data-bound rows in a RecyclerView. Each bind sets the title, the
 * creation date reformatted to day/month/year, the arrow with its click, the new mark and the
 * icon. It resets every one of these, so recycled rows carry nothing over. Rows whose update has
 * showArrow send clicks through an ActionClickListener built from this adapter and the update.
 */
package app.dashboard.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.ActionClickListener
import app.chat.response.Update
import app.databinding.UpdateViewBaseBinding
import app.prefs.DateUtils
import com.pridalor.R
import com.pridalor.ui.dashboard.home.HomeFragment

class UpdatesAdapter (private val updates: ArrayList<Update>, val listener: HomeFragment.ReadMoreClickListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    class UpdateViewHolder(val binding: UpdateViewBaseBinding, context: Context): RecyclerView.ViewHolder(binding.root) {

        companion object{
            const val LAYOUT_TYPE = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: UpdateViewBaseBinding = DataBindingUtil.inflate(inflater, R.layout.update_view, parent, false)
        return UpdateViewHolder(binding, parent.context)
    }

    override fun getItemCount() = updates.size

    interface UpdateClickListener{
        fun onItemClick(update: Update)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast relies on onCreateViewHolder always creating an UpdateViewHolder.
        val updateHolder = holder as UpdateViewHolder
        val currentUpdate = updates[position]

        if (currentUpdate != null) {
            updateHolder.binding.titleView.text = currentUpdate.updateTitle
            // The input pattern matches the one HomeViewModel uses when stamping counter entries,
            // so those entries reformat to their day.
            val creationDate = DateUtils.DateFormatter.reformat(
                currentUpdate.updateCreationDate, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"
            )
            updateHolder.binding.dateView.text = creationDate
            if (currentUpdate.showArrow) {
                updateHolder.binding.arrowView.visibility = View.VISIBLE
                val listener = ActionClickListener(2, this, currentUpdate)
                // Rows without an arrow drop the listener, so a recycled view keeps no click from
                // an earlier row.
                updateHolder.binding.root.setOnClickListener(listener)

            } else {
                updateHolder.binding.arrowView.visibility = View.INVISIBLE
                updateHolder.binding.root.setOnClickListener(null)
            }

            // The "new" mark is shown for a new update and hidden otherwise, so a recycled row
            // does not keep it.
            if (currentUpdate.updateNewInd) {
                updateHolder.binding.newView.visibility = View.VISIBLE
            } else {
                updateHolder.binding.newView.visibility = View.INVISIBLE
            }
        }

        // This runs outside the null check above; an icon of null or 0 falls back to the
        // manual-update icon, so entries without an icon still show one.
        updateHolder.binding.imageView.setImageResource(if (currentUpdate?.icon != null && currentUpdate.icon != 0) {currentUpdate.icon} else {
            R.drawable.manual_update_icon
        })

    }
}

package app.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CustomSpinnerItemBaseBinding

/**
 * Lists spinner items (custom_spinner_item); a tap on a row hands its item to the listener.
 */
class SpinnerAdapter(
    private val context: Context,
    private val items: List<SpinnerItem?>,
    private val listener: SpinnerAdapterListener
) : RecyclerView.Adapter<SpinnerAdapter.ItemViewHolder>() {

    interface SpinnerAdapterListener {
        fun onItemSelected(item: SpinnerItem?)
    }

    class ItemViewHolder(val binding: CustomSpinnerItemBaseBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * attachToRoot is false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(CustomSpinnerItemBaseBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = items.size

    /**
     * The click listener is set again on every bind, so a recycled row reports the item now at its
     * position. A null item shows no text and is still passed to the listener.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.binding.spinnerText.text = item?.text
        holder.binding.root.setOnClickListener { listener.onItemSelected(item) }
    }
}

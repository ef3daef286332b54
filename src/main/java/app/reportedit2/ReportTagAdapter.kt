/*
 * Shows tag labels in a RecyclerView and lets the user toggle each one. Binding sets the holder's
 * tag, resets the holder to unchecked and re-checks it when the item's id is in selectedIds. It
 * also attaches a click listener that flips the checked state. The holders set collects bound
 * holders so callers can read tagData and checked from them. viewOnly changes only the checked
 * background; clicks still toggle in that mode.
 */
package app.reportedit2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextBaseBinding
import app.model2.TagItem
import com.pridalor.R
import com.pridalor.SLApplication

/**
 * Tag adapter
 */
class ReportTagAdapter(
  private val items: List<TagItem>,
  private val selectedIds: List<Int>? = null,
  private val viewOnly: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Every bound holder, each listed once however often it is rebound.
   */
  val holders = LinkedHashSet<ReportTagViewHolder>()

  override fun getItemCount(): Int = this.items.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder only ever creates ReportTagViewHolder.
    val vh = holder as ReportTagViewHolder

    val item = this.items[position]

    vh.tagData = item
    // Do init select
    vh.updateStyle(false)
    // Example: with selectedIds [3, 7], an item with id 7 ends checked and an item with id 5 stays
    // unchecked. A null selectedIds leaves every item unchecked.
    this.selectedIds?.let { selectedIds ->
      if (selectedIds.any { id ->
          id == item.id
        }) {
        // A holder rebound to an unselected item was unchecked just above.
        vh.updateStyle(true)
      }
    }

    vh.binding.label.text = item.label
    // Toggles the tag selection on click
    vh.binding.label.setOnClickListener {
      // The toggle changes only the holder's checked flag and style. selectedIds is not updated,
      // so a later rebind restores the state from selectedIds.
      vh.updateStyle(!vh.checked)
    }

    this.holders.add(vh)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = SingleTextBaseBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
    return ReportTagViewHolder(binding)
  }

  inner class ReportTagViewHolder(
    val binding: SingleTextBaseBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    var tagData: TagItem? = null

    var checked = false

    /**
     * There are three styles. A checked, editable tag gets white text on the checked background. A
     * checked, view-only tag gets white text on the view-only background. An unchecked tag gets
     * warm-grey text on the unchecked background.
     */
    fun updateStyle(checked: Boolean)  {

      this.checked = checked

      if (checked && !viewOnly) {

        this.binding.label.setTextColor(ContextCompat.getColor(SLApplication.appContext, R.color.white))

        this.binding.label.background =
          ContextCompat.getDrawable(SLApplication.appContext, R.drawable.report_edit_tag_background_checked)
      } else if (checked && viewOnly) {

        this.binding.label.setTextColor(ContextCompat.getColor(SLApplication.appContext, R.color.white))

        this.binding.label.background =
          ContextCompat.getDrawable(SLApplication.appContext, R.drawable.report_edit_tag_background_view_only_mode)
      } else {

        this.binding.label.setTextColor(ContextCompat.getColor(SLApplication.appContext, R.color.warm_grey))

        this.binding.label.background =
          ContextCompat.getDrawable(SLApplication.appContext, R.drawable.report_edit_tag_background_unchecked)
      }
    }
  }

  companion object {

    const val INITIAL_FLAG: Int = 0
  }
}

/*
 * Shows a list of keypad keys in a RecyclerView, with one card per entry. onCreateViewHolder
 * inflates the key layout and collects its card, inner layout, image and text into a
 * CardLayoutHolder, throwing as soon as one is missing. onBindViewHolder then styles each card by
 * key type and attaches a click handler that receives this adapter. Null entries keep their slot
 * but are not restyled, and every bound holder is also appended to holders.
 */
package app.valtatro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.CardLayoutHolder
import com.pridalor.R
import com.pridalor.ui.dashboard.reports.completion.ValtaTroActivity
import keypad.KeypadKeyType
import keypad.KeypadKey
import app.chat.ClickDispatcher
import app.ui.listeners2.ScreenClickListener

/**
 * Recycler view adapter for the keypad keys.
 */
class KeyboardAdapter(
    val dataset: List<KeypadKey?>,
    private val activity: ValtaTroActivity,
    val viewModel: StreamViewModel
) : RecyclerView.Adapter<KeyboardAdapter.KeyboardViewHolder>() {

    /**
     * Filled only by onBindViewHolder, once per bind, so a holder that is rebound after recycling
     * is appended again.
     */
    val holders = mutableListOf<KeyboardViewHolder>()


    /**
     * The item view is binding.container, which is also the view that gets the key's click
     * listener.
     */
    inner class KeyboardViewHolder(val binding: CardLayoutHolder) :
        RecyclerView.ViewHolder(binding.container)

    override fun getItemCount() = dataset.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyboardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.sl_custom_keyboard_adapter_key, parent, false)

        // Id of the first view that could not be found, reported in the exception below
        var missingId = R.id.sl_custom_keyboard_key_cardview
        // Each lookup first moves missingId to the view it is about to search for. So if the card
        // is found but the inner layout is not, the exception names
        // sl_custom_keyboard_key_cardview_background.
        val cardView = ViewBindings.findChildViewById<CardView>(view, R.id.sl_custom_keyboard_key_cardview)
        if (cardView != null) {
            missingId = R.id.sl_custom_keyboard_key_cardview_background
            val innerLayout = ViewBindings.findChildViewById<ConstraintLayout>(
                view,
                R.id.sl_custom_keyboard_key_cardview_background
            )
            if (innerLayout != null) {
                // Throws ClassCastException if the inflated root is not a ConstraintLayout; the
                // root is then passed in two argument positions of CardLayoutHolder.
                val rootLayout = view as ConstraintLayout
                missingId = R.id.sl_custom_keyboard_key_image
                val image = ViewBindings.findChildViewById<ImageView>(view, R.id.sl_custom_keyboard_key_image)
                if (image != null) {
                    missingId = R.id.sl_custom_keyboard_key_text
                    val text = ViewBindings.findChildViewById<TextView>(view, R.id.sl_custom_keyboard_key_text)
                    if (text != null) {
                        return KeyboardViewHolder(
                            CardLayoutHolder(rootLayout, cardView, innerLayout, rootLayout, image, text)
                        )
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: KeyboardViewHolder, position: Int) {
        val item = dataset[position]
        val binding = holder.binding

        // A null entry skips styling and listener setup, so its holder keeps whatever visibility
        // and content it had before.
        if (item != null) {
            binding.view.visibility = View.VISIBLE
            when (item.type) {
                KeypadKeyType.NUMBER -> {
                    // The numeric value is shown as text with the image hidden, and the click
                    // listener gets both this adapter and the key itself.
                    binding.text.text = item.value.toString()

                    binding.image.visibility = View.GONE
                    binding.text.visibility = View.VISIBLE

                    binding.container.setOnClickListener(ClickDispatcher(8, this, item))
                }
                KeypadKeyType.ERASE -> {
                    binding.image.visibility = View.VISIBLE
                    binding.text.visibility = View.GONE

                    // The erase key shows an icon instead of text, on a light grey inner
                    // background with the card's shadow removed.
                    var eraseIcon =
                        ContextCompat.getDrawable(activity, R.drawable.sl_black_delete_icon)

                    binding.image.setImageDrawable(eraseIcon)

                    var eraseKeyColor =
                        ContextCompat.getColor(activity, R.color.light_grey)

                    binding.innerLayout.setBackgroundColor(eraseKeyColor)

                    (binding.view as CardView).cardElevation = 0f
                    binding.view.elevation = 0f

                    // Unlike the number keys, this listener is not given the key item.
                    binding.container.setOnClickListener(ScreenClickListener(this, 16))
                }
                else -> {
                    // Keys of any other type are hidden entirely, until the holder is bound again.
                    binding.view.visibility = View.GONE
                }
            }
        }

        holders.add(holder)
    }

}

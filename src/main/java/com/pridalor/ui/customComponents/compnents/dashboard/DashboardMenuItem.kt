/*
 * A dashboard menu entry that inflates its layout into itself, then reads a title, an active flag
 * and two icons from XML attributes. The color and image getters pick a resource based on active,
 * and refresh applies them to the views. Changing active has no visible effect until refresh is
 * called.
 */
package com.pridalor.ui.customComponents.compnents.dashboard

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pridalor.R
import app.databinding.MenuItemBaseBinding

class DashboardMenuItem : ConstraintLayout {

    val binding: MenuItemBaseBinding
    /**
     * Holds a color resource id, not a resolved color; refresh turns it into a color through
     * ContextCompat.
     */
    private val color: Int get() = if (active) R.color.light_prpl else R.color.dark_blue
    private val image: Drawable? get() = if (active) activeImage else inactiveImage

    var active = false
    private var inactiveImage: Drawable? = null
    private var activeImage: Drawable? = null

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = MenuItemBaseBinding.inflate(inflater, this, true)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.DashboardMenuItem)
        val title = attributes.getString(R.styleable.DashboardMenuItem_dmiTitle)
        active = attributes.getBoolean(R.styleable.DashboardMenuItem_dmiActive, false)
        inactiveImage = attributes.getDrawable(R.styleable.DashboardMenuItem_dmiIconDefault)
        activeImage = attributes.getDrawable(R.styleable.DashboardMenuItem_dmiIconSelected)
        // recycle has to come after the last read, because the typed array goes back to a shared
        // pool and must not be used afterwards.
        attributes.recycle()

        binding.menuItemText.text = title
        refresh()

    }

    /**
     * When inactive, the underline is made INVISIBLE rather than GONE, so it keeps its space in
     * the layout and the item does not change height between states.
     */
    fun refresh() {
        if(this.active) binding.underline.visibility = View.VISIBLE
        else binding.underline.visibility = View.INVISIBLE
        binding.menuItemText.setTextColor(ContextCompat.getColor(this.context, this.color))
        binding.menuItemImage.setImageDrawable(this.image)
    }

}

/*
 * A labelled info row with an icon, a title line, a data line and an underscore image, all set
 * from XML attributes and rendered by updateView. The constructor stores the attribute values in
 * fields, then calls updateView with no arguments, which renders only what is stored. Later calls
 * to updateView can replace the two texts, while the icon, underscore and highlight settings stay
 * as read from XML.
 */
package com.pridalor.ui.customComponents.compnents.dashboard.reports

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pridalor.R
import app.databinding.ReportCarInfoItemBaseBinding

class ReportInfoItem : ConstraintLayout {

    val binding: ReportCarInfoItemBaseBinding

    private var title: String? = null
    private var subtitle: String? = null
    private var iconVisible = true
    private var iconTinted = false
    private var highlighted = false
    private var icon: Drawable? = null

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ReportCarInfoItemBaseBinding.inflate(inflater, this, true)

        // Attributes are read by index: 5 is the underscore's visibility and 4 its tint.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ReportInfoItem)
        subtitle = attributes.getString(R.styleable.ReportInfoItem_riiInfoData)
        title = attributes.getString(R.styleable.ReportInfoItem_riiInfoTitle)
        iconVisible = attributes.getBoolean(R.styleable.ReportInfoItem_riiUnderscore, true)
        iconTinted = attributes.getBoolean(R.styleable.ReportInfoItem_riiIsIconTinted, false)
        highlighted = attributes.getBoolean(R.styleable.ReportInfoItem_riiIsHighlighted, false)
        icon = attributes.getDrawable(R.styleable.ReportInfoItem_riiIcon)
        attributes.recycle()

        updateView()
    }

    /**
     * Exposes the icon view so callers can change it directly, bypassing the stored icon field.
     */
    val infoImageView get() = binding.reportCarInfoItemImage

    fun updateView(
        subtitle: String? = null,
        title: String? = null,
    ) {

        if (subtitle != null) this.title = subtitle
        if (title != null) this.subtitle = title

        // Without an icon attribute, the image defined in the layout is kept.
        icon?.let { binding.reportCarInfoItemImage.setImageDrawable(it) }
        binding.titleText.text = this.title
        binding.dataText.text = this.subtitle

        // These styling steps only apply changes and never undo them: once the underscore is GONE
        // or the texts are recolored, nothing here restores them.
        if(!this.iconVisible) binding.underscoreImage.visibility = View.GONE
        if(this.iconTinted) binding.underscoreImage.setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey))
        if(this.highlighted) {
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.almost_dark_gray))
            binding.dataText.setTextColor(ContextCompat.getColor(context, R.color.grey))
        }
    }
}

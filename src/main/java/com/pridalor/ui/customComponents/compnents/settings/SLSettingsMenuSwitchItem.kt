/*
 * Builds a settings row with an icon, a label and a trailing switch from the
 * settings_menu_switch_item layout. The icon and label are set once from XML attributes during
 * construction. After that, callers reach only the switch, through its listener and its checked
 * state.
 */
package com.pridalor.ui.customComponents.compnents.settings

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.pridalor.R
import app.databinding.IconLabelBinding

internal class SLSettingsMenuSwitchItem(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: IconLabelBinding
    private var title: String? = null
    private var icon: Drawable? = null

    init {
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val inflateView = inflater.inflate(R.layout.settings_menu_switch_item, this, false)

        addView(inflateView)

        binding = IconLabelBinding.bind(inflateView)

        // attribute indices: 0 icon, 1 title
        context.obtainStyledAttributes(attrs, R.styleable.SLSettingsMenuSwitchItem).apply {
            title = getString(R.styleable.SLSettingsMenuSwitchItem_smTitle)
            icon = getDrawable(R.styleable.SLSettingsMenuSwitchItem_smIcon)
            recycle()
        }

        // A missing icon attribute leaves the layout's own image in place, while a missing title
        // sets the label text to null.
        icon?.let { binding.icon.setImageDrawable(it) }
        binding.label.text = title
    }

    /**
     * Both switch methods cast the trailing view to CompoundButton, so the layout must place a
     * CompoundButton there.
     */
    fun setCheckChangeListener(checkedChangeListener: CompoundButton.OnCheckedChangeListener) {
        (binding.trailingView as CompoundButton).setOnCheckedChangeListener(checkedChangeListener)
    }

    fun setChecked(checked: Boolean) {
        (binding.trailingView as CompoundButton).isChecked = checked
    }
}

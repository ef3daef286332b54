/*
 * Builds a settings row from the settings_menu_arrow_item layout and fills its icon, title and
 * trailing arrow view from XML attributes during construction. The attribute values are cached in
 * fields, so refresh can apply them again later, with a new title if one is given.
 */
package com.pridalor.ui.customComponents.compnents.settings

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.pridalor.R
import app.databinding.CardLayoutHolder

internal class SLSettingsMenuArrowItem(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    private val binding: CardLayoutHolder
    private var title: String? = null
    private var icon: Drawable? = null
    private var arrowVisible: Boolean? = null

    init {
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val inflateView = inflater.inflate(R.layout.settings_menu_arrow_item, this, false)

        addView(inflateView)

        binding = CardLayoutHolder.bind(inflateView)

        // attribute indices: 0 icon, 1 title, 2 arrow visibility
        context.obtainStyledAttributes(attrs, R.styleable.SLSettingsMenuArrowItem).apply {
            title = getString(R.styleable.SLSettingsMenuArrowItem_smTitle)
            icon = getDrawable(R.styleable.SLSettingsMenuArrowItem_smIcon)
            // The arrow defaults to shown when the attribute is absent, so arrowVisible is never
            // null after init.
            arrowVisible = getBoolean(R.styleable.SLSettingsMenuArrowItem_smWithArrow, true)
            recycle()
        }

        refresh()
    }

    /**
     * Passing null keeps the stored title. For example, refresh("Language") replaces the title,
     * and a later refresh() shows "Language" again.
     */
    fun refresh(newTitle: String? = null) {
        newTitle?.let { title = newTitle }

        icon?.let {
            binding.image?.setImageDrawable(it)
        }

        arrowVisible?.let {
            binding.view.visibility = if (it) View.VISIBLE else View.GONE
        }

        binding.text?.text = title
    }
}

/*
 * Builds a round button from a tinted circular background image, an optional centre icon and up to
 * two letters of label text, all read from XML. The constructor reads the attributes, then shows
 * or hides the icon, tints the background through setButtonBackgroundColor, and trims the label.
 * setIsEnabled switches interaction on the inner container.
 */
package com.pridalor.ui.customComponents.compnents.general

import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.pridalor.R

import app.databinding.TextImageLayoutBaseBinding

/**
 * View represents a circular button as a rounded box
 */
class SLCustomRoundButton : ConstraintLayout {

    val binding: TextImageLayoutBaseBinding
    var text: String? = null
        private set
    var icon: Drawable? = null
        private set
    var backgroundColor: Int? = null
        private set


    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        // view configuration
        val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        binding = TextImageLayoutBaseBinding.inflate(inflater, this, true)

        // configure attributes
        val styledOutput = context.obtainStyledAttributes(attrs, R.styleable.SLCustomRoundButton)
        styledOutput.apply {
            text = getString(R.styleable.SLCustomRoundButton_rbLetters)
            icon = getDrawable(R.styleable.SLCustomRoundButton_rbTopIcon)
            // Missing tint falls back to light_purple, so backgroundColor is non-null after
            // construction and the tint is always applied.
            backgroundColor = getColor(
                R.styleable.SLCustomRoundButton_rbTint,
                ContextCompat.getColor(
                    context,
                    R.color.light_purple
                )
            )
            recycle()
        }

        // assist custom styling
        val centerDrawable = icon
        with(binding.secondIconView) {
            centerDrawable?.let {
                visibility = View.VISIBLE
                setImageDrawable(it)
            } ?: kotlin.run {
                visibility = View.GONE
            }
        }

        // prepare for custom colors if present
        backgroundColor?.let { setButtonBackgroundColor(it) }

        // prepare for text if not empty
        val label = text
        // A null, empty or whitespace-only label hides the text view.
        if (label.isNullOrBlank()) {
            with(binding.labelView) {
                visibility = View.GONE
            }
        } else {
            with(binding.labelView) {
                visibility = View.VISIBLE
                // show at most the first two letters
                val textLength = label.length
                // Only the first one or two characters are shown. For example, "Hello" becomes
                // "He" and "A" stays "A".
                text = if (textLength > 1) {
                    "${label[0]}${label[1]}"
                } else {
                    "${label[0]}"
                }
            }
        }
    }

    /**
     * Loads the circle drawable and tints it with SRC_ATOP, which keeps the shape's alpha and
     * paints the colour over it. The drawable goes on iconView, not on this layout's background.
     */
    fun setButtonBackgroundColor(customColor: Int) {
        val backgroundDrawable =
            ContextCompat.getDrawable(context, R.drawable.message_item_icon)?.mutate()
        backgroundDrawable?.let {
            try {
                it.colorFilter =
                    PorterDuffColorFilter(customColor, PorterDuff.Mode.SRC_ATOP)
            } catch (ex: Resources.NotFoundException) {
                /*no op*/
                ex.localizedMessage
            }
        }
        binding.iconView.setImageDrawable(backgroundDrawable)
    }

    /**
     * Only layoutContainer changes. This outer layout's own enabled state is left as it was.
     */
    fun setIsEnabled(enabled: Boolean) {
        with(binding) {
            layoutContainer.apply {
                isFocusable = enabled
                isClickable = enabled
                isEnabled = enabled
            }
        }
    }
}

/*
 * Shows a left and a right text label plus a start label. A tap on the inflated content toggles
 * which of the left and right labels is drawn bold. Each tap swaps switchMode, changes the fonts
 * through showBold and reports the new mode to the SwitchListener. setMode changes the mode
 * silently from code. Fonts are only set by showBold, so before the first tap or setMode call the
 * labels keep the fonts from the layout.
 */
package com.pridalor.ui.customComponents.compnents.general

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.pridalor.R

import viewbinding.SwitchBinding

/**
 * Custom Views
 */

class SLCustomTextButtonsSwitch : ConstraintLayout {
    private var switchListener: SwitchListener? = null

    enum class SwitchMode{
        LEFT_BOLD, RIGHT_BOLD
    }
    /**
     * Starts as RIGHT_BOLD, but the constructor does not apply fonts to match it.
     */
    var switchMode: SwitchMode = SwitchMode.RIGHT_BOLD

    var leftLabel: String? = null
        private set
    var rightLabel: String? = null
        private set
    var startLabel: String? = null
        private set
    val binding: SwitchBinding

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without attaching and then added by hand, so the binding is bound to the child
        // view.
        val view = inflater.inflate(R.layout.sl_custom_text_decsion_buttons, this, false)
        addView(view)
        binding = SwitchBinding.bind(view)

        // assistance configuration if included
        val styledOutput = context.obtainStyledAttributes(attrs, R.styleable.SLCustomTextButtonsSwitch)
        /**
         * INDEXES
         * 0 -> left lable
         * 1 -> right label
         * 2 -> start label
         */
        styledOutput.apply {
            leftLabel = styledOutput.getString(R.styleable.SLCustomTextButtonsSwitch_leftLabel)
            startLabel = styledOutput.getString(R.styleable.SLCustomTextButtonsSwitch_startLabel)
            rightLabel = styledOutput.getString(R.styleable.SLCustomTextButtonsSwitch_rightLabel)
            recycle()
        }

        binding.apply {
            reportFilterFragmentSpinnerTitleLeft.text = leftLabel
            reportFilterFragmentSpinnerTitleRight.text = rightLabel
            reportFilterFragmentSpinnerTitleStart.text = startLabel

            val mainContainer = root
            // Here root is the binding's root, that is the inflated child, not this view.
            mainContainer.setOnClickListener {
                // Each tap flips the mode. LEFT_BOLD becomes RIGHT_BOLD and the reverse.
                val newMode = when (switchMode) {
                    SwitchMode.LEFT_BOLD -> SwitchMode.RIGHT_BOLD
                    SwitchMode.RIGHT_BOLD -> SwitchMode.LEFT_BOLD
                }
                showBold(newMode)
                // The listener runs before switchMode is updated, so inside onModeChanged the
                // property still holds the old mode.
                switchListener?.onModeChanged(newMode)
                switchMode = newMode
            }
        }
    }

    fun setSwitchListener(listener: SwitchListener){
        switchListener = listener
    }

    /**
     * Sets the mode from outside without telling the listener; animate is not used, the fonts
     * change at once.
     */
    fun setMode(mode: SwitchMode, animate: Boolean) {
        showBold(mode)
        switchMode = mode
    }

    /**
     * Exactly one of the left and right labels is bold. The start label is never changed.
     */
    private fun showBold(mode: SwitchMode) {
        val bold = ResourcesCompat.getFont(context, R.font.rubik_bold)
        val regular = ResourcesCompat.getFont(context, R.font.rubik_regular)
        val left: TextView = binding.reportFilterFragmentSpinnerTitleLeft
        val right: TextView = binding.reportFilterFragmentSpinnerTitleRight
        left.typeface = if (mode == SwitchMode.LEFT_BOLD) bold else regular
        right.typeface = if (mode == SwitchMode.RIGHT_BOLD) bold else regular
    }

    interface SwitchListener{
        fun onModeChanged(mode: SwitchMode)
    }

}

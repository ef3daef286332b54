/*
 * Shows two labelled radio buttons under a caption, configured from XML. An optional flag greys
 * them out and stops clicks and focus. The constructor applies the attributes and any stored
 * position. It then posts, 200 ms later, the install of a group listener that turns check changes
 * into Position values for the SelectionListener set with setSLRadioListener. Checks made before
 * that delay has passed produce no callback. The same radio1-to-RIGHT mapping is used by the
 * listener, by setRadioButtonPosition and by checkedButtonPosition.
 */
package com.pridalor.ui.customComponents.compnents.general

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.pridalor.R

import app.databinding.CustomCheckbox2BindingBase

/**
 * View is a Radio button with two options
 */

class SLCustomRadio2Options : ConstraintLayout {

    /**
     * view configuration
     */
    val binding: CustomCheckbox2BindingBase
    private var firstLabel: String? = null
    private var secondLabel: String? = null
    private var captionText: String? = null
    private var disabled: Boolean = false
    /**
     * Remembered so setRadioButtonPosition(null) can re-apply the last position.
     */
    private var radioButtonPosition: Position? = null

    // interactions
    private var listener: SelectionListener? = null
    /**
     * This is public. If it is assigned before the delayed install runs,
     * installCheckChangeListener attaches nothing to the group.
     */
    var checkChangeListener: CheckChangeListener? = null

    /**
     * Possible Positions when external entity need to get checked position
     */
    enum class Position {
        LEFT, RIGHT;

        companion object
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        // view configuration
        val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        binding = CustomCheckbox2BindingBase.inflate(inflater, this, true)

        val styledOutput = context.obtainStyledAttributes(attrs, R.styleable.SLCustomRadio2Options)
        styledOutput.apply {
            firstLabel = getString(R.styleable.SLCustomRadio2Options_r2oFirstLabel)
            secondLabel = getString(R.styleable.SLCustomRadio2Options_r2oSecondLabel)
            captionText = getString(R.styleable.SLCustomRadio2Options_r2oTitle)
            // When this flag is set, both buttons get the disabled drawable and grey text and stop
            // taking focus or clicks.
            disabled = getBoolean(R.styleable.SLCustomRadio2Options_r2oUnselectable, false)
            recycle()
        }

        // init fields
        binding.apply {
            radio1.text = firstLabel
            radio2.text = secondLabel
            optionsText.text = captionText
            if (disabled){
                optionsText.setTextColor(ContextCompat.getColor(context, R.color.almost_dark_gray))
                val disabledDrawable = ContextCompat.getDrawable(context, R.drawable.custom_radio_button_disabled)
                radio1.apply{
                    buttonDrawable = disabledDrawable
                    setTextColor(ContextCompat.getColor(context, R.color.grey))
                    isFocusable = false
                    isClickable = false
                }
                radio2.apply{
                    buttonDrawable = ContextCompat.getDrawable(context, R.drawable.custom_radio_button_disabled)
                    setTextColor(ContextCompat.getColor(context, R.color.grey))
                    isFocusable = false
                    isClickable = false

                }
            }
        }

        // apply the stored position, if any
        setRadioButtonPosition(null)

        // install the checked change listener after a short delay
        postDelayed({ installCheckChangeListener() }, 200L)
    }

    private fun installCheckChangeListener() {
        // Installs a listener only if none is set yet, so repeated calls do not replace it.
        checkChangeListener ?: kotlin.run {
            /**
             * Create and install the group listener
             */
            checkChangeListener = CheckChangeListener()
            binding.radioGroup.setOnCheckedChangeListener(checkChangeListener)
        }

    }

    inner class CheckChangeListener : RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
            // detemine the check position
            val position = when (checkedId) {
                binding.radio1.id -> Position.RIGHT
                else -> Position.LEFT
            }
            listener?.onSelected(position)
        }

    }

    /**
     * A null argument keeps the stored position. LEFT checks radio2 and RIGHT checks radio1, which
     * matches the listener's mapping.
     */
    fun setRadioButtonPosition(position: Position?) {
        position?.let {
            radioButtonPosition = it
        }
        when(radioButtonPosition){
            null -> Unit
            Position.LEFT -> binding.radio2.isChecked = true
            Position.RIGHT -> binding.radio1.isChecked = true
        }
    }

    val checkedButtonPosition: Position get() {
        // When nothing is checked, the id is -1, so this returns LEFT.
        val position = when (binding.radioGroup.checkedRadioButtonId) {
            binding.radio1.id -> Position.RIGHT
            else -> Position.LEFT
        }
        return position
    }

    fun setSLRadioListener(listener: SelectionListener) {
        this.listener = listener
    }

    interface SelectionListener {
        fun onSelected(position: Position)
    }

}

/*
 * Builds a centred Rubik-medium button whose background and text colour come from a ButtonType and
 * an enabled flag. The constructor reads both from SLCustomButton attributes and calls
 * refreshStyle, which either applies the enabled look through applyStyle or turns off clicks and
 * applies a disabled look. updateTypeAndEnabled, startLoading and stopLoading change the pair
 * later and go through the same path. The CUSTOM type leaves background and text colour untouched
 * in both states, so callers that style it themselves keep their own look.
 */
package com.pridalor.ui.customComponents.compnents.general

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.pridalor.R

class SLCustomButton : AppCompatButton {
    var buttonEnabled: Boolean? = null
    var type: ButtonType? = null
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // This runs while type is still null, so the default else-branch look is set first and
        // refreshStyle below replaces it.
        applyStyle()
        val typeFace = ResourcesCompat.getFont(context, R.font.rubik_medium)
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX,this.resources.getDimension(R.dimen.large_inner_text_size))
        this.gravity = Gravity.CENTER
        this.typeface = typeFace
        val array = context.obtainStyledAttributes(attrs, R.styleable.SLCustomButton)
        // The attribute value is used as an index into ButtonType, so reordering the enum changes
        // what existing layouts get. An out-of-range value gives null, and null gets the default
        // look.
        type = ButtonType.values().getOrNull(array.getInt(R.styleable.SLCustomButton_slCustomButtonType, 0))
        buttonEnabled =
            array.getBoolean(
                R.styleable.SLCustomButton_buttonEnabled,
               true
            )
        array.recycle()
        refreshStyle()
    }

    fun applyStyle() {
        this.isClickable = true
        this.isEnabled = true
        when(type){
            ButtonType.HOLLOW -> applyBackground(R.drawable.sl_custom_button_hollow_background,R.color.dark_blue)
            ButtonType.CUSTOM -> {}
            ButtonType.FULL_HIGHLIGHT -> applyBackground(R.drawable.rounded_corners_highlight_teal,R.color.dark_blue)
            ButtonType.HOLLOW_LIGHT_GREY -> applyBackground(R.drawable.sl_custom_button_hollow_light_grey,R.color.light_grey)
            else -> applyBackground(R.drawable.sl_custom_button_background,R.color.light_grey)

        }
    }

    /**
     * A null argument keeps the current value. For example, startLoading passes only enabled =
     * false, so the type stays as it was.
     */
    fun updateTypeAndEnabled(type : ButtonType? = null,enabled: Boolean? = null) {
        type?.let { this.type = it }
        enabled?.let { buttonEnabled = it }
        refreshStyle()
    }

    fun applyBackground(background:Int,text:Int) {
        setBackground(ContextCompat.getDrawable(context,background))
        setTextColor(ContextCompat.getColor(context,text))
    }

    fun refreshStyle() {
        // A null flag counts as enabled here.
        if (buttonEnabled != false) {
            applyStyle() // Apply the regular style if the button is enabled.
        } else {
            this.isClickable = false
            this.isEnabled = false
            when (type) {
                ButtonType.HOLLOW -> applyBackground(R.drawable.sl_custom_button_hollow_disabled,R.color.grey)
                ButtonType.CUSTOM -> {}
                ButtonType.FULL_HIGHLIGHT -> applyBackground(R.drawable.rounded_corners_highlight_teal_disabled,R.color.dark_blue_40)
                ButtonType.HOLLOW_LIGHT_GREY -> applyBackground(R.drawable.sl_custom_button_hollow_light_grey,R.color.light_grey)
                else -> applyBackground(R.drawable.sl_custom_button_full_disabled_background,R.color.light_grey)
            }

        }
    }

    /** The button takes no clicks while its action runs. */
    fun startLoading() = updateTypeAndEnabled(enabled = false)

    fun stopLoading() = updateTypeAndEnabled(enabled = true)

    fun setButtonTextSize(id:Int) {
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX,this.resources.getDimension(id))
    }

    enum class ButtonType { FULL , HOLLOW , HOLLOW_LIGHT_GREY, FULL_HIGHLIGHT,CUSTOM
        ;
        companion object;
    }

}

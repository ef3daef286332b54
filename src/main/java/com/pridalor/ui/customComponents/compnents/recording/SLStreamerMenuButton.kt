/*
 * Provides a streamer menu button whose label, icon, locked, flipped and fully rounded flags come
 * from XML attributes, and updateButton draws all of them onto the bound views. setButtonEnabled
 * toggles the background layout's enabled and clickable state and dims the image and text. Click
 * listeners go to that background layout and not to this view. The companion updateButton lets
 * Java callers change the icon and the enabled state in one static call.
 */
package com.pridalor.ui.customComponents.compnents.recording

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.pridalor.R
import app.databinding.StreamerMenuBaseBinding
import androidx.core.content.ContextCompat

class SLStreamerMenuButton(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    private val binding: StreamerMenuBaseBinding
    var buttonText: String? = null
    var icon: Drawable? = null
    /**
     * This holds the smbLocked attribute; every updateButton call reapplies it through
     * setButtonEnabled.
     */
    var isDisabled: Boolean? = null
    var isFlipped: Boolean? = null
    var isFullyRounded: Boolean? = null
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = StreamerMenuBaseBinding.inflate(inflater, this, true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SLStreamerMenuButton)

        this.buttonText = typedArray.getString(R.styleable.SLStreamerMenuButton_smbLabel)
        this.icon = typedArray.getDrawable(R.styleable.SLStreamerMenuButton_smbIcon)
        this.isDisabled = typedArray.getBoolean(R.styleable.SLStreamerMenuButton_smbLocked, false)
        this.isFlipped = typedArray.getBoolean(R.styleable.SLStreamerMenuButton_smbIsFlipped, false)
        this.isFullyRounded = typedArray.getBoolean(R.styleable.SLStreamerMenuButton_smbIsFullyRounded, false)

        typedArray.recycle()

        updateButton()
    }

    fun setButtonEnabled(value: Boolean) {
        val backgroundViewLayout = binding.buttonBackgroundLayout
        val buttonImageView = binding.buttonImage
        val textView = binding.titleText

        if (value) {
            backgroundViewLayout.apply {
                isEnabled = true
                isClickable = true
            }
            buttonImageView.alpha = 1F
            textView.alpha = 1F
        } else {
            backgroundViewLayout.apply {
                isEnabled = false
                isClickable = false
            }
            // Disabled buttons keep their content visible at 40 percent opacity instead of hiding
            // it.
            buttonImageView.alpha = 0.4F
            textView.alpha = 0.4F
        }
    }

    /**
     * The listener sits on the background layout, which setButtonEnabled(false) makes unclickable,
     * so a disabled button does not fire it.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.buttonBackgroundLayout.setOnClickListener(listener)
    }

    fun updateButton(
        buttonText: String? = null,
        icon: Int? = null,
        isFullyRounded: Boolean? = null
    ) {

        buttonText?.let { this@SLStreamerMenuButton.buttonText = it }
        // The icon arrives as a drawable resource id and is resolved against this view's context.
        icon?.let { this@SLStreamerMenuButton.icon = ContextCompat.getDrawable(context, it) }
        isFullyRounded?.let { this@SLStreamerMenuButton.isFullyRounded = it }

        this@SLStreamerMenuButton.icon?.let {
            this@SLStreamerMenuButton.binding.apply {
                this.buttonImage.setImageDrawable(this@SLStreamerMenuButton.icon)
            }
        }

        this.binding.titleText.setText(this@SLStreamerMenuButton.buttonText)

        // Background
        val background = if(this@SLStreamerMenuButton.isFullyRounded == true){
            ContextCompat.getDrawable(context,R.drawable.sl_custom_video_streamer_button_background_rounded_corners)
        } else {
            ContextCompat.getDrawable(context,R.drawable.sl_custom_video_streamer_button_background_left_rounded_corners)
        }
        this.binding.buttonShapeView.background = background
        // A null isDisabled counts as enabled; for example, isDisabled true leads to
        // setButtonEnabled(false).
        this.setButtonEnabled(this@SLStreamerMenuButton.isDisabled?.not() ?: true )

        // Rotation is set only when isFlipped is true; false leaves the current rotation as it is.
        if(this@SLStreamerMenuButton.isFlipped == true){
            this.binding.buttonShapeView.rotation = 180f
        }
    }

    companion object {
        /**
         * Sets the icon of [button] and enables or disables it; a null argument leaves that part
         * as it is.
         */
        @JvmStatic
        fun updateButton(button: SLStreamerMenuButton, iconDrawable: Int? = null, enableButton: Boolean? = null) {
            // The icon update runs first because updateButton reapplies the stored enabled state;
            // calling setButtonEnabled afterwards lets enableButton decide the final state.
            iconDrawable?.let { button.updateButton(icon = it) }
            enableButton?.let { button.setButtonEnabled(it) }
        }
    }
}

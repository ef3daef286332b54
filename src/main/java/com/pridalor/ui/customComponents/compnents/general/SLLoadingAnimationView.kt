/*
 * Shows an indeterminate progress bar on a coloured or transparent backdrop set from XML. The
 * constructor reads the colours and a transparency flag, then applies the backdrop and, when
 * needed, a progress tint. hideProgress and showProgress toggle the inflated content.
 */
package com.pridalor.ui.customComponents.compnents.general

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.pridalor.R

import app.databinding.LoadingLayoutBindingBase

/**
 * View Represents the customized loading animation
 */
class SLLoadingAnimationView : ConstraintLayout {

    /**
     * View binding and other vital properties
     */
    val binding: LoadingLayoutBindingBase
    var backgroundColor: Int? = null
    var progressBarColor: Int? = null
    /**
     * Read once in the constructor. Changing these properties later does not restyle the view.
     */
    var transparentBg: Boolean? = null

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        // initialize the view
        val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        binding = LoadingLayoutBindingBase.inflate(inflater, this, true)

        // configure
        val styledOutput = context.obtainStyledAttributes(attrs, R.styleable.SLLoadingAnimationView)
        /**
         * INDEXES
         * 0 -> backgroundColor
         * 1 -> progressBarColor
         * 2 -> transparentBg
         */
        styledOutput.apply {
            // Both colours have defaults, so they are non-null after reading. A missing background
            // gives light_grey, and a missing progress colour gives white.
            backgroundColor = styledOutput.getColor(R.styleable.SLLoadingAnimationView_loadingBackgroundColor, ContextCompat.getColor(context, R.color.light_grey))
            progressBarColor = styledOutput.getColor(R.styleable.SLLoadingAnimationView_loadingProgressColor, Color.WHITE)
            transparentBg = styledOutput.getBoolean(R.styleable.SLLoadingAnimationView_loadingTransparentBg, false)
            recycle()
        }

        // configure transparency
        val transparency = transparentBg == true
        binding.loadingRoot.apply {
            if (transparency){
                setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.transparent
                    )
                )
            } else {
                // set custom background color
                backgroundColor?.let {backgroundColor -> setBackgroundColor(backgroundColor) }
            }
        }

        // progress bar tint
        val progressColor = progressBarColor
        // White is treated as "no tint", so both a missing attribute and an explicit white keep
        // the progress bar's colour from the layout.
        if (progressColor != null && progressColor != Color.WHITE) {
            val tintList = ColorStateList.valueOf(progressColor)
            // apply list onto progress bar
            binding.progressBar.indeterminateTintList = tintList
        }
    }

    /**
     * Hide the loading Animation
     */
    fun hideProgress() {
        // This hides only the inflated child. The outer layout keeps its own visibility and size.
        binding.root.visibility = View.GONE
    }

    /**
     * Show the loading Animation
     */
    fun showProgress(){
        binding.root.visibility = View.VISIBLE
    }
}

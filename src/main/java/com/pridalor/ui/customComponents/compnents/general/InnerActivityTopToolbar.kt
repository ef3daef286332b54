/*
 * Inflates a toolbar layout into this ConstraintLayout and fills its title, optional subtitle and
 * background from the InnerActivityTopToolbar XML attributes. The title and subtitle setters write
 * straight into the bound text views, so plain assignment is how callers change them after
 * construction. Back-button taps are forwarded to whichever ToolbarListener is assigned at the
 * time of the tap, so the listener can be set or swapped at any point after inflation.
 */
package com.pridalor.ui.customComponents.compnents.general

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.databinding.InnerActivityTopToolbarBinding
import com.pridalor.R

class InnerActivityTopToolbar : ConstraintLayout {
    var binding: InnerActivityTopToolbarBinding
    var titleText: String? = null
        set(value) {
            // A null assignment keeps the stored title but still rewrites the text view with it,
            // so assigning null acts as a refresh.
            if (value != null) { field = value }
            binding.titleText.text = field
        }
    var subTitleText: String? = null
        set(value) {
            if (value != null) {
                field = value
            }
            // The subtitle view stays GONE until a non-null subtitle has been stored once; after
            // that this setter cannot hide it again.
            if (field != null) {
                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleText.text = field
            } else {
                binding.subtitleText.visibility = View.GONE
            }
        }
    private var backgroundResId:Int? = null
    var listener:ToolbarListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = InnerActivityTopToolbarBinding.inflate(inflater, this, true)

        val array = context.obtainStyledAttributes(attrs, R.styleable.InnerActivityTopToolbar)
        this@InnerActivityTopToolbar.titleText = array.getString(R.styleable.InnerActivityTopToolbar_title)
        this@InnerActivityTopToolbar.subTitleText = array.getString(R.styleable.InnerActivityTopToolbar_subTitle)
        // A drawable reference; when the attribute is absent the result is 0, which
        // setBackgroundResource treats as no background.
        this@InnerActivityTopToolbar.backgroundResId =
            array.getResourceId(
                R.styleable.InnerActivityTopToolbar_backgroundSrc,
                NO_BACKGROUND
            )
        array.recycle()

        // Assigning null reruns both setters without changing their stored values, pushing the
        // attribute values into the views a second time.
        this@InnerActivityTopToolbar.titleText = null
        this@InnerActivityTopToolbar.subTitleText = null

        binding.rootLayout.setBackgroundResource(this@InnerActivityTopToolbar.backgroundResId ?:NO_BACKGROUND )
        binding.backButton.setOnClickListener {
            listener?.onBackButtonClicked()
        }
    }

    fun setBackButtonImage(id:Int) {
        binding.backButton.setImageDrawable(ContextCompat.getDrawable(context,id))
    }

    fun setBackgroundSrc(id:Int){
        binding.rootLayout.setBackgroundResource(id)
    }

    interface ToolbarListener{
        fun onBackButtonClicked()
    }

    companion object {
        private const val NO_BACKGROUND = 0
    }
}

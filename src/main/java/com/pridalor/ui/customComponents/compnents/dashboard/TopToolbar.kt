/*
 * A header bar that inflates its layout into itself and sets its title, optional subheader,
 * background and two buttons from XML attributes. The fields declared below the constructor are
 * initialized before the constructor body runs, so the values the body assigns are the ones that
 * remain. Button taps go to the ToolbarListener set by the host; with no listener set they do
 * nothing. After construction, setFilterNumber and showFilterButton control the filter count badge
 * and the filter button.
 */
package com.pridalor.ui.customComponents.compnents.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.pridalor.R
import app.databinding.TopToolbarBindingBase

class TopToolbar : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs) {

        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = TopToolbarBindingBase.inflate(inflater,this, true)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TopToolbar)
        title = attributes.getString(R.styleable.TopToolbar_ttTitle)
        subHeader = attributes.getString(R.styleable.TopToolbar_ttSubHeader)
        // A drawable reference; null when absent, so the let below keeps the layout's background.
        backgroundRes = attributes.getResourceId(R.styleable.TopToolbar_ttToolbarBg, 0).takeIf { it != 0 }

        hideFilterButton = attributes.getBoolean(R.styleable.TopToolbar_ttHideFilter, false)
        hideSecondaryAction = attributes.getBoolean(R.styleable.TopToolbar_ttHideSecondary, false)

        attributes.recycle()

        binding.welcomeText.text = title
        // Passing null keeps the subheader read from the attributes, and the text view is shown
        // only if that value exists; otherwise the layout's own visibility stands.
        setSubHeaderText(null)
        backgroundRes?.let { binding.rootLayout.setBackgroundResource(it) }

        if(hideFilterButton){
            // This goes through the setter, which also hides the count badge; the true initializer
            // does not run the setter, so by default the button keeps the layout's visibility.
            showFilterButton = false
        }

        binding.filterButton.setOnClickListener {
            listener?.onFilterPressed()
        }

        // When the secondary button is hidden, no click listener is attached to it, so it never
        // reports onBackPressed.
        if(hideSecondaryAction) {
            binding.settingsButton.visibility = View.GONE
        }
        else {
            binding.settingsButton.setOnClickListener {
                listener?.onBackPressed()
            }
        }
    }

    private var title: String? = null
    private var subHeader: String? = null
    private var backgroundRes: Int? = null
    private var hideFilterButton = false
    private var hideSecondaryAction = false
    var binding: TopToolbarBindingBase
    var listener: ToolbarListener? = null

    /**
     * Any count of 1 or more shows the badge with that number, e.g. 3 shows "3" and 12 shows "12";
     * 0 or a negative count hides the badge.
     */
    fun setFilterNumber(number: Int) {

        if(number in 1..9) {
            binding.filterNumContainer.visibility = View.VISIBLE
            binding.filterNumText.text = number.toString()
        }
        else if( number > 9) {
            binding.filterNumContainer.visibility = View.VISIBLE
            binding.filterNumText.text = number.toString()
        }
        else binding.filterNumContainer.visibility = View.GONE
    }

    public fun setBackgroundSrc(backgroundRes: Int) {
        binding.rootLayout.setBackgroundResource(backgroundRes)
    }

    public fun setHeaderText(text: String) {
        binding.welcomeText.text = text
    }

    /**
     * A non-null text replaces the stored subheader; this method only ever makes the view visible
     * and never hides it again.
     */
    public fun setSubHeaderText(text: String?) {
        if(text != null) subHeader = text

        if(subHeader != null) {
            binding.underTitleText.visibility = View.VISIBLE
            binding.underTitleText.text = subHeader
        }

    }

    /**
     * Turning the button off also hides the count badge, but turning it back on does not bring the
     * badge back; setFilterNumber has to be called again for that.
     */
    var showFilterButton: Boolean = true
        set(value) {
            field = value

            if(value) binding.filterButton.visibility = View.VISIBLE
            else {
                binding.filterButton.visibility = View.GONE
                binding.filterNumContainer.visibility = View.GONE
            }
        }

    interface ToolbarListener {
        fun onFilterPressed()
        fun onBackPressed()
    }
}

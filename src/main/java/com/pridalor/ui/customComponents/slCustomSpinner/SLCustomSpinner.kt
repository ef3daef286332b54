/*
 * Shows a tappable field that opens SLCustomSpinnerDialog with a list of SpinnerItem values and
 * then displays the chosen one. A tap opens the dialog only after callers supply the list, through
 * setRecyclerData or setRecyclerTexts, and the host activity, through setActivity. The dialog
 * reports back through onItemSelected, which restyles the field and forwards the choice to
 * slListener. setError gives the field an error look until the next selection.
 */
package com.pridalor.ui.customComponents.slCustomSpinner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.pridalor.R
import androidx.core.content.ContextCompat
import app.databinding.ThreeTextBaseBinding
import app.spinner.SpinnerAdapter
import app.spinner.SpinnerItem

/** Default Spinner without Search Input **/
class SLCustomSpinner(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), SpinnerAdapter.SpinnerAdapterListener {

    private val binding: ThreeTextBaseBinding
    private var label: String? = null
    private var placeholder: String? = null
    private var items: List<SpinnerItem>? = null
    /**
     * Default message for setError, kept until a non-null text replaces it.
     */
    private var errorText = context.getString(R.string.custom_item_must_field_text)
    private var activity: AppCompatActivity? = null

    var slListener: SelectionListener? = null

    interface SelectionListener {
        fun onItemSelected(selectedItem: SpinnerItem?)
    }

    init {
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ThreeTextBaseBinding.inflate(inflater, this, true)

        // A tap does nothing when the list is null or empty or when no activity has been set,
        // because the dialog is shown through the activity's fragment manager.
        binding.root.setOnClickListener {
            if (items?.isNotEmpty() == true) {
                val dialog = SLCustomSpinnerDialog.newInstance(items ?: listOf())
                dialog.setCallback(this)

                activity?.let {
                    it.supportFragmentManager.let { fragmentManager ->
                        dialog.show(fragmentManager, "")
                    }
                }
            }
        }

        // attribute indices: 0 label, 1 placeholder
        context.obtainStyledAttributes(attrs, R.styleable.SLCustomSpinner).apply {
            placeholder = getString(R.styleable.SLCustomSpinner_spinnerPlaceholder)
            label = getString(R.styleable.SLCustomSpinner_spinnerLabel)
            recycle()
        }

        // Until something is picked, secondText holds the placeholder, so getSpinnerText returns
        // the placeholder too.
        binding.secondText.text = placeholder
        label?.let {
            binding.thirdText.text = it
            binding.thirdText.visibility = VISIBLE
        } ?: run { binding.thirdText.visibility = GONE }
    }

    fun setRecyclerData(data: List<SpinnerItem>) {
        this.items = data
    }

    /**
     * A null item resets the field to the placeholder in grey. In either case the error text in
     * firstText is hidden and slListener is told.
     */
    override fun onItemSelected(item: SpinnerItem?) {
        item?.also {
            binding.firstText.visibility = GONE
            binding.secondText.setText(it.text)
            binding.secondText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.dark_blue
                )
            )
            binding.titleLayout.background = ContextCompat.getDrawable(
                context,
                R.drawable.dark_blue_bolded_stroke_container
            )
        } ?: run {
            binding.firstText.visibility = GONE
            binding.secondText.text = placeholder
            binding.secondText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.grey
                )
            )
            binding.titleLayout.background = ContextCompat.getDrawable(
                context,
                R.drawable.grey_stroke_container
            )
        }

        slListener?.onItemSelected(item)
    }

    /**
     * Passing null reuses the last error message, which starts as the string resource. For
     * example, setError("Required") followed by setError(null) shows "Required" again.
     */
    fun setError(text: String?) {
        text?.also { errorText = it }

        binding.titleLayout.background = ContextCompat.getDrawable(context, R.drawable.error_stroke_container)
        binding.firstText.also {
            it.text = errorText
            it.visibility = VISIBLE
        }
    }

    fun setActivity(activityCompat: AppCompatActivity) {
        this.activity = activityCompat
    }

    fun setIsSpinnerEnabled(isEnabled: Boolean) {
        binding.root.apply {
            isFocusable = isEnabled
            isClickable = isEnabled
            setEnabled(isEnabled)
        }
    }

    /**
     * Each plain string becomes an item with that text and a null second argument.
     */
    fun setRecyclerTexts(data: List<String>) {
        items = data.map { SpinnerItem(it, null) }
    }

    fun getSpinnerText() = binding.secondText.text.toString()
}

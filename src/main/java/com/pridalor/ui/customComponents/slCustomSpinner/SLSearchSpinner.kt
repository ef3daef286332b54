/*
 * Implements a searchable dropdown: typing in an edit text filters a list of SpinnerItem values
 * shown in a RecyclerView below it. setData supplies the full list and setListener supplies the
 * adapter listener. filter builds the adapter from both, so it changes nothing until a listener is
 * set. setSelectedItem records the choice, shows its text and tells searchSpinnerListener.
 * collapse and setSpinnerClosedEnabled switch between the grey empty look and the blue chosen
 * look.
 */
package com.pridalor.ui.customComponents.slCustomSpinner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pridalor.R
import androidx.core.content.ContextCompat
import app.databinding.SearchSpinnerBinding
import hb.SearchSpinnerFocusListener
import hb.SearchSpinnerTextWatcher
import app.spinner.SpinnerAdapter
import app.spinner.SpinnerItem

class SLSearchSpinner(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    @JvmField val binding: SearchSpinnerBinding
    private var isExpanded = false
    private var items: List<SpinnerItem?>? = null
    @JvmField var selectedItem: SpinnerItem? = null
    var searchSpinnerListener: SearchSpinnerListener? = null
        private set
    private var adapterListener: SpinnerAdapter.SpinnerAdapterListener? = null
    @JvmField var placeholder: String? = null

    interface SearchSpinnerListener {
        fun onItemSelected(item: SpinnerItem?)
        fun onFocusChanged(view: View?, hasFocus: Boolean)
    }

    init {
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val inflateView = inflater.inflate(R.layout.sl_search_spinner, this, false)

        addView(inflateView)

        binding = SearchSpinnerBinding.bind(inflateView)

        // Start in the collapsed, non-clickable state with the list hidden.
        collapse()
        binding.editText.addTextChangedListener(SearchSpinnerTextWatcher(this))
        binding.editText.onFocusChangeListener = SearchSpinnerFocusListener(0, binding, this)
        // Tapping the frame around the edit text moves focus into it and reports the focus change
        // to searchSpinnerListener directly.
        binding.editTextLayout.setOnClickListener {
            binding.editText.requestFocus()
            searchSpinnerListener?.onFocusChanged(binding.editText, true)
        }
        binding.slCustomSearchSpinnerRecycler.layoutManager = LinearLayoutManager(context)

        adapterListener?.let {
            binding.slCustomSearchSpinnerRecycler.adapter = SpinnerAdapter(
                context = context,
                items = listOf(SpinnerItem(null, null)),
                listener = it
            )
        }

        // attribute indices: 0 placeholder, 1 hint, 2 title
        context.obtainStyledAttributes(attrs, R.styleable.SLSearchSpinner).apply {
            val hintString = getString(R.styleable.SLSearchSpinner_ssHint)
            val titleString = getString(R.styleable.SLSearchSpinner_ssTitle)
            placeholder = getString(R.styleable.SLSearchSpinner_ssEmptyText)
            titleString?.let {
                binding.title.visibility = VISIBLE
                binding.title.text = titleString
            }
            binding.editText.hint = hintString
            recycle()
        }
    }

    val recycler: RecyclerView
        get() = binding.slCustomSearchSpinnerRecycler

    /**
     * Matching is a case-sensitive substring search on item text. For example, with items "Alpha"
     * and "beta", the query "A" keeps only "Alpha". Items with null text never match. When nothing
     * matches, or no data was set, the list shows a single empty SpinnerItem row instead of being
     * blank.
     */
    fun filter(query: String) {
        val filteredList = items?.filter { it?.text?.contains(query, ignoreCase = false) == true }
        adapterListener?.let {
            binding.slCustomSearchSpinnerRecycler.adapter =
                SpinnerAdapter(
                    context = context,
                    items = if (filteredList.isNullOrEmpty()) listOf(SpinnerItem(null, null)) else filteredList,
                    listener = it
                )
        }
    }

    fun collapse() {
        binding.container.background = ContextCompat.getDrawable(context, R.drawable.grey_stroke_container)
        binding.slCustomSearchSpinnerRecycler.visibility = GONE
        binding.dropdownImage.rotation =  0f
        // This bottom padding is used whenever the list is hidden, and both closed states apply
        // the same dimension.
        binding.editText.setPadding(0, 0, 0, context.resources.getDimensionPixelSize(R.dimen.search_spinner_without_recycler_padding))
        isExpanded = false
        // isExpanded is false here, so the spinner view itself stops taking clicks and focus.
        this.isClickable = isExpanded
        this.isFocusable = isExpanded
    }

    fun setData(data: List<SpinnerItem?>) {
        this.items = data
    }

    fun setListener(newListener: SpinnerAdapter.SpinnerAdapterListener) {
        this.adapterListener = newListener
    }

    fun setSearchSpinnerListener(newListener: SearchSpinnerListener) {
        this.searchSpinnerListener = newListener
    }

    /**
     * An item counts as chosen only if it has non-empty text and a non-null value. For example, an
     * item whose text is "" is treated like null, which clears the selection and collapses the
     * spinner.
     */
    fun setSelectedItem(item: SpinnerItem?) {
        if (item?.text.isNullOrEmpty() || item?.value == null) {
            selectedItem = null
            searchSpinnerListener?.onItemSelected(null)
            collapse()
        } else {
            // Reaching this branch means text and value are both set, so item is non-null here.
            setSpinnerClosedEnabled(placeholderText = item.text)
            selectedItem = item
            searchSpinnerListener?.onItemSelected(item)
        }
    }

    /**
     * Unlike collapse, this closed state leaves the spinner and its edit text background clickable
     * and focusable. A null or empty text leaves the edit text unchanged.
     */
    fun setSpinnerClosedEnabled(placeholderText: String?) {
        binding.container.background = ContextCompat.getDrawable(context, R.drawable.dark_blue_bolded_stroke_container)
        placeholderText?.takeIf { it.isNotEmpty() }?.let { binding.editText.setText(it) }
        binding.slCustomSearchSpinnerRecycler.visibility = GONE
        binding.dropdownImage.rotation = 0f
        binding.editText.setPadding(
            0,
            0,
            0,
            context.resources.getDimensionPixelSize(R.dimen.search_spinner_without_recycler_padding)
        )
        isExpanded = false
        this.isClickable = true
        this.isFocusable = true
        binding.editTextBackground.isClickable = true
        binding.editTextBackground.isFocusable = true
    }
}

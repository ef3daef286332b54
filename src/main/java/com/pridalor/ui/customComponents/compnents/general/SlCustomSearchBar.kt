/*
 * Provides a search bar view that inflates its layout into itself, reads a hint from XML
 * attributes and puts that hint on the text field. A tap on the container focuses the field and
 * asks for the soft keyboard, and separate focus and text listeners are attached to the field.
 * Callers use the public methods to reach the field, set its text, lock editing or handle the send
 * area.
 */
package com.pridalor.ui.customComponents.compnents.general

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.pridalor.R
import app.databinding.SLCustomSearchBarBaseBinding
import app.ui.focus.SearchBarFocusListener
import app.ui.listeners.SearchBarTextWatcher

class SlCustomSearchBar(
    context: Context,
    attributes: AttributeSet?
) : ConstraintLayout(context, attributes) {
    val binding: SLCustomSearchBarBaseBinding
   var hintText:String? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToParent set to true, the layout is added as this view's child, so no addView
        // call follows.
        binding = SLCustomSearchBarBaseBinding.inflate(inflater, this, true)

        val typedArray = context.obtainStyledAttributes(attributes, R.styleable.SlCustomSearchBar)
        hintText = typedArray.getString(R.styleable.SlCustomSearchBar_sbHint)
        typedArray.getDrawable(R.styleable.SlCustomSearchBar_sbIcon)
        typedArray.recycle()

        // The hint is copied to the field only here, so changing hintText after construction does
        // not update the field.
        binding.slCustomSearchBarEditText.hint = hintText

        // A tap anywhere on the bar focuses the field and opens the keyboard.
        binding.searchBarContainer.setOnClickListener {
            binding.slCustomSearchBarEditText.apply {
                // Focus comes first so the keyboard request targets this field.
                requestFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
        }
        binding.slCustomSearchBarEditText.onFocusChangeListener = SearchBarFocusListener(this, 2)
        binding.slCustomSearchBarEditText.addTextChangedListener(SearchBarTextWatcher(binding))
    }

    fun getEditText(): EditText {
        return binding.slCustomSearchBarEditText
    }

    /**
     * All three flags follow value together: false stops the field from taking focus, taps or
     * input, and true restores all three.
     */
    fun setIsEnabledEditing(value: Boolean) {
        val searchBarElement = binding.slCustomSearchBarEditText
        searchBarElement.isFocusable = value
        searchBarElement.isClickable = value
        searchBarElement.isEnabled = value
    }

    fun setSearchBarText(value: String?) {
        binding.slCustomSearchBarEditText.setText(value)
    }

    /**
     * Only the send container gets the listener; taps on the rest of the bar still just focus the
     * field.
     */
    fun setSendButtonListener(listener: OnClickListener) {
        binding.sendButtonContainer.setOnClickListener(listener)
    }
}

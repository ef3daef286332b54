/*
 * Wraps an EditText with a title, hint, error line and optional character counter, and reads its
 * label, hint, height and single-line mode from XML attributes. The constructor inflates the
 * binding and stores the attributes, then hands off to the companion update, which pushes them
 * into the views and attaches the listeners. update can be called again later with a new label or
 * text to restore. setError, setIsEnabledEditing and setCustomTextLengthCounter change the look at
 * runtime on the same binding.
 */
package com.pridalor.ui.customComponents.compnents.general

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.pridalor.R

import app.databinding.CustomEditTextBoxBaseBinding

import handlers.ContainerClickListener

import listeners.EditTextBoxFocusListener
import listeners.EditTextChangeWatcher
import app.ui.listeners.EditTextFocusListener
import app.ui.listeners.EditTextTouchListener

/**
 * Custom Views
 */

class SLCustomEditTextBox : ConstraintLayout {
    companion object {
        const val NO_HEIGHT = 0

        /**
         * Reads the box's stored fields rather than taking them as arguments, so those fields must
         * be set before the call. A non-null newLabel replaces the stored label first.
         */
        fun update(editBox: SLCustomEditTextBox, newLabel: String? = null, prevValue: String? = null) {

            if (newLabel != null)
                editBox.label = newLabel

            // prepare view configuration
            val label = editBox.label
            val binding = editBox.binding

            // A null label hides the title row instead of showing an empty title.
            label?.let {
                binding.titleView.text = it
            } ?: kotlin.run {
                binding.titleView.visibility = View.GONE
            }

            // edit text cosmetics
            editBox.height.takeIf { it != null && it != NO_HEIGHT}?.let {
                editBox.setEdittextHeight(it)
            }
            binding.editText.hint = editBox.hint


            // touch handling of the edit text
            val touchListener = EditTextTouchListener(binding)
            binding.editText.setOnTouchListener(touchListener)

            // prepare for single line mode
            val singleLineEnabled = editBox.singleLine
            val container = binding.boxContainer
            // singleLine is Boolean?, so null counts as off. When it is on, the title is hidden
            // and the EditText is pinned to both the top and bottom of the container, so it sits
            // vertically centred in the box.
            if (singleLineEnabled != null && singleLineEnabled) {
                editBox.setMaxLines(1)
                binding.titleView.visibility = View.GONE
                // Cloning copies the container's current constraints, so only the two connections
                // added here change when the set is applied.
                val constraintSet = ConstraintSet()
                constraintSet.apply {
                    clone(container)
                    connect(
                        binding.editText.id,
                        ConstraintSet.TOP,
                        container.id,
                        ConstraintSet.TOP
                    )
                    connect(
                        binding.editText.id,
                        ConstraintSet.BOTTOM,
                        container.id,
                        ConstraintSet.BOTTOM
                    )
                }
                constraintSet.applyTo(container)
                binding.editText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }

            // behavior
            container.setOnClickListener(ContainerClickListener(binding, 8))
            binding.editText.onFocusChangeListener = EditTextFocusListener(binding)
            binding.editText.onFocusChangeListener = EditTextBoxFocusListener(editBox, binding)
            binding.editText.addTextChangedListener(EditTextChangeWatcher(editBox, binding))

            // This runs after the text watcher is attached, so EditTextChangeWatcher also sees the
            // restored value.
            if (prevValue != null) {
                binding.editText.setText(prevValue)
            }

        }

    }

    var label: String? = null
        private set
    var hint: String? = null
        private set
    var singleLine: Boolean? = null
        private set
    /**
     * Holds the pixel height from XML. It is only read in update, where 0 means leave the height
     * alone.
     */
    private  var height: Int? = null
    val binding: CustomEditTextBoxBaseBinding
    /**
     * This is the default message. setError(null) shows it, or whatever message the last non-null
     * call stored.
     */
    var errorMessage: String = context.getString(R.string.custom_item_must_field_text)
        private set
    private var enabled: Boolean = true


    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        binding = CustomEditTextBoxBaseBinding.inflate(inflater, this, true)
        // assistance configuration if included
        val styledOutput = context.obtainStyledAttributes(attrs, R.styleable.SLCustomEditTextBox)
        /**
         * INDEXES
         * 0 -> height
         * 1 -> hint
         * 2 -> label
         * 3 -> singleLine
         */
        styledOutput.apply {
            label = styledOutput.getString(R.styleable.SLCustomEditTextBox_boxLabel)
            hint = styledOutput.getString(R.styleable.SLCustomEditTextBox_boxHint)
            singleLine = styledOutput.getBoolean(R.styleable.SLCustomEditTextBox_boxSingleLine, false)
            // A missing attribute gives 0, which update treats as NO_HEIGHT.
            height = styledOutput.getDimensionPixelSize(R.styleable.SLCustomEditTextBox_boxHeight, 0)
            recycle()
        }
        // Runs last so update sees the fields that were just read.
        update(this)
    }

    /**
     * Return the EditText of the custom edit text box
     */
    val customEditText: EditText get() {
        with(binding) {
            return editText
        }
    }

    /**
     * Assists with settings content update externally at runtime
     */
    fun setBoxText(text: String?) {
        binding.editText.setText(text)
    }

    /**
     * Assists and implements counter charactrers text
     * @param maxCount: number of characters
     */
    fun setCustomTextLengthCounter(maxCount: Int) {
        // update counter view settings
        binding.infoView.visibility = VISIBLE
        val resource = resources
        val padding = resource.getDimensionPixelOffset(R.dimen.text_counter_padding)
        // The bottom padding makes room for the counter inside the box. It also sets the left, top
        // and right padding to 0.
        binding.editText.setPadding(0, 0, 0, padding)
        val editText = binding.editText
        editText.filters = editText.filters.toMutableList().apply {
            add(InputFilter.LengthFilter(maxCount))
        }.toTypedArray()

        // prepare for edit text listener
        editText.addTextChangedListener(CounterTextWatcher(binding, this,maxCount))
    }

    fun setEdittextHeight(heightPx: Int) {
        binding.boxContainer.layoutParams =
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, heightPx)
    }

    /**
     * With a null message the stored errorMessage is reused. For example, after
     * setError("Required"), a later setError(null) shows "Required" again. Nothing in this class
     * hides the error view or restores the background.
     */
    fun setError(customMessage: String?) {
        customMessage?.let {
            errorMessage = it
        }
        binding.apply {
            boxBackground.background =
                ContextCompat.getDrawable(context, R.drawable.error_stroke_container)
            errorView.apply {
                text = errorMessage
                visibility = View.VISIBLE
            }

        }
    }

    /**
     * Editing, focus and clicks all follow the flag. Only the false branch changes colours and
     * background; the true branch leaves them as they are.
     */
    fun setIsEnabledEditing(enabled: Boolean) {
        this.enabled = enabled
        with(binding.editText) {
            isFocusable = enabled
            isClickable = enabled
            this.isEnabled = enabled
        }
        if (!enabled) {
            // disabled look
            val disabledColor = ContextCompat.getColor(context, R.color.grey)
            val disabledBackground =
                ContextCompat.getDrawable(context, R.drawable.grey_stroke_container)
            binding.apply {
                boxBackground.background = disabledBackground
                titleView.setTextColor(disabledColor)
                editText.setTextColor(disabledColor)
            }
        }
    }

    /**
     * A value of 1 switches to single-line mode. Any other value fixes the EditText at exactly
     * that many lines.
     */
    fun setMaxLines(numberOfLine: Int) {
        // in case of 1
        if (numberOfLine == 1) {
            binding.editText.isSingleLine = true
        } else {
            binding.editText.setLines(numberOfLine)
        }
    }

    /**
     * Updates the counter after every edit with the current length and the limit. Until the first
     * edit, infoView keeps the text it had in the layout.
     */
    private class CounterTextWatcher(
        private val binding: CustomEditTextBoxBaseBinding,
        private val box: SLCustomEditTextBox,
        private val maxLength: Int
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
            Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // update counter label
            binding.infoView.text =
                box.context.getString(
                    R.string.sl_custom_edit_text_box_letters_counter_text,
                    s?.length ?: 0,
                    maxLength
                )
        }

    }
}

/*
 * Shows a tappable date field that opens a DatePickerDialog and displays the picked day. It keeps
 * two calendars: pickerCalendar sets the dialog's start date and the text shown, and
 * selectedCalendar is the value handed to the DateSelectListener. A pick from the dialog and
 * setDateFromCalender both write the same year, month and day into both calendars, creating either
 * one when it is null. Both then call updateDisplay, which restyles the field and notifies the
 * listener. minDate and maxDate bound the dialog when set, and setError shows a message that the
 * next updateDisplay hides again.
 */
package com.pridalor.ui.customComponents.compnents.general

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.databinding.TextTripleBindingBase
import app.prefs.DateUtils
import com.pridalor.R
import java.util.Calendar

class SLCustomDatePicker(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding: TextTripleBindingBase
    private var labelText: String? = null
    private var placeholderText: String? = null
    private var errorText:String = context.getString(R.string.custom_item_must_field_text)

    var activityCompat : AppCompatActivity? = null
    var slListener : DateSelectListener?=null

    @JvmField var selectedCalendar: Calendar? = null
    @JvmField var minDate : Long? = null
    @JvmField var maxDate : Long? = null

    fun getDateText(): String {
        return binding.subtitleText.text.toString()
    }

    @JvmField var pickerCalendar : Calendar? = null

    init {
        // Replaced by the hintText attribute below when the layout sets one.
        placeholderText = DateUtils.DateFormatter.format(Calendar.getInstance(), "dd/MM/yyyy")
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = TextTripleBindingBase.inflate(inflater, this,true)

        /* Opens a date picker dialog at the current picker date. */
        val click = View.OnClickListener {
            val calendar = this@SLCustomDatePicker.pickerCalendar ?: Calendar.getInstance()
            // The dialog is built on activityCompat when it is set and on the view's context
            // otherwise. With no pickerCalendar it opens on today. The dialog's month is
            // zero-based like Calendar.MONTH, so the values pass through unchanged.
            val dialog = DatePickerDialog(activityCompat ?: context, DateSetListener(), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            minDate?.let { dialog.datePicker.minDate = it }
            maxDate?.let { dialog.datePicker.maxDate = it }
            dialog.show()
        }

        binding.root.setOnClickListener(click)
        val array = context.obtainStyledAttributes(attrs, R.styleable.SLCustomDatePicker)
        this@SLCustomDatePicker.placeholderText = array.getString(R.styleable.SLCustomDatePicker_hintText) ?: placeholderText
        this@SLCustomDatePicker.labelText = array.getString(R.styleable.SLCustomDatePicker_labelText)
        array.recycle()

        binding.subtitleText.text = placeholderText
        labelText?.let {
            binding.actionText.text = it
            binding.actionText.visibility = View.VISIBLE
        } ?: run {
            binding.actionText.visibility = View.GONE
        }
    }


    /**
     * Creates selectedCalendar when no date was set before the pick.
     */
    inner class DateSetListener : DatePickerDialog.OnDateSetListener {
        /**
         * Calendar.set(year, month, day) leaves each calendar's time-of-day fields as they were.
         * Only pickerCalendar drives the display, while selectedCalendar is what the listener
         * receives.
         */
        override fun  onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
            (selectedCalendar ?: Calendar.getInstance().also { selectedCalendar = it }).let { calendar ->
                calendar.set(year, month, day)
                pickerCalendar?.set(year, month, day) ?: run{
                    pickerCalendar = Calendar.getInstance()
                    pickerCalendar!!.set(year, month, day)
                }
                this@SLCustomDatePicker.updateDisplay()
            }
        }
    }

    /**
     * With a date, this shows it in dd/MM/yy form, such as 05/03/24, in dark blue with a bold
     * border. Without a date, it restores the grey placeholder. Both branches hide titleText,
     * which clears any error set by setError. The listener is called either way, possibly with
     * null.
     */
    fun updateDisplay() {
        pickerCalendar?.let {
            binding.titleText.visibility = View.GONE
            val date = DateUtils.DateFormatter.format(it,"dd/MM/yy")
            binding.subtitleText.text = date
            binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.dark_blue))
            binding.rootLayout.background = ContextCompat.getDrawable(context,R.drawable.dark_blue_bolded_stroke_container)
        }?:run{
            binding.titleText.visibility = View.GONE
            binding.subtitleText.text = placeholderText
            binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.grey))
            binding.rootLayout.background = ContextCompat.getDrawable(context,R.drawable.grey_stroke_container)
        }
        this.slListener?.onDateSelected(selectedCalendar)
    }

    fun setActivity(activityCompat: AppCompatActivity) {
        this.activityCompat = activityCompat
    }

    interface DateSelectListener{
        fun onDateSelected(item : Calendar?)
    }

    fun setDateFromCalender(newDate : Calendar){
        val selectedYear = newDate.get(Calendar.YEAR)
        val selectedMonth = newDate.get(Calendar.MONTH)
        val selectedDay = newDate.get(Calendar.DAY_OF_MONTH)

        // The calendar is created only when missing, so an existing instance is updated in place.
        // Any Calendar already handed to the listener is that same object and changes with it.
        this.selectedCalendar?:run {this.selectedCalendar = Calendar.getInstance()}
        selectedCalendar?.set(selectedYear, selectedMonth, selectedDay)
        pickerCalendar?.set(selectedYear, selectedMonth, selectedDay) ?: run{
            pickerCalendar = Calendar.getInstance()
            pickerCalendar!!.set(selectedYear, selectedMonth, selectedDay)
        }

        this@SLCustomDatePicker.updateDisplay()
    }

    /**
     * Calling with no argument reuses the last error text, which starts as the required-field
     * string. The message stays visible until updateDisplay hides titleText.
     */
    fun setError(text: String? = null) {
        text?.let { errorText = it }
        binding.rootLayout.background = ContextCompat.getDrawable(context,R.drawable.error_stroke_container)
        binding.titleText.text = errorText
        binding.titleText.visibility = View.VISIBLE
    }

}

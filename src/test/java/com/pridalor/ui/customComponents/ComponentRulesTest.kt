package com.pridalor.ui.customComponents

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.pridalor.R
import com.pridalor.ui.customComponents.compnents.general.SLCustomDatePicker
import com.pridalor.ui.customComponents.compnents.general.SLCustomEditTextBox
import com.pridalor.ui.customComponents.compnents.general.SLCustomTextButtonsSwitch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import android.app.DatePickerDialog

@RunWith(RobolectricTestRunner::class)
class ComponentRulesTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_NoActionBar)

    @Test
    fun editBoxCountsLettersUpToItsLimitAndShowsTheError() {
        val box = SLCustomEditTextBox(context, null)
        box.setCustomTextLengthCounter(5)
        box.customEditText.setText("abcdefgh")

        assertEquals("abcde", box.customEditText.text.toString())
        assertEquals("5/5", box.binding.infoView.text.toString())

        box.setError(null)
        assertEquals(View.VISIBLE, box.binding.errorView.visibility)
        assertEquals(context.getString(R.string.custom_item_must_field_text), box.binding.errorView.text.toString())
    }

    @Test
    fun datePickerDialogKeepsTheGivenRange() {
        val picker = SLCustomDatePicker(context, null)
        picker.minDate = 1_000_000_000_000L
        picker.maxDate = 1_700_000_000_000L
        picker.setDateFromCalender(java.util.Calendar.getInstance().apply { timeInMillis = 1_600_000_000_000L })

        picker.getChildAt(0).performClick()

        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertEquals(1_000_000_000_000L, dialog.datePicker.minDate)
        assertEquals(1_700_000_000_000L, dialog.datePicker.maxDate)
    }

    @Test
    fun textSwitchFlipsItsModeAndTellsTheListenerTheNewOne() {
        val switch = SLCustomTextButtonsSwitch(context, null)
        val heard = mutableListOf<SLCustomTextButtonsSwitch.SwitchMode>()
        switch.setSwitchListener(object : SLCustomTextButtonsSwitch.SwitchListener {
            override fun onModeChanged(mode: SLCustomTextButtonsSwitch.SwitchMode) {
                heard.add(mode)
            }
        })

        switch.binding.root.performClick()
        switch.binding.root.performClick()
        switch.setMode(SLCustomTextButtonsSwitch.SwitchMode.LEFT_BOLD, true)

        assertEquals(listOf(SLCustomTextButtonsSwitch.SwitchMode.LEFT_BOLD, SLCustomTextButtonsSwitch.SwitchMode.RIGHT_BOLD), heard)
        assertEquals(SLCustomTextButtonsSwitch.SwitchMode.LEFT_BOLD, switch.switchMode)
    }
}

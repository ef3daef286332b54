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
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.model.MonthStatusItem
import app.ui.dialog.ErrorPopupDialog
import com.pridalor.ui.customComponents.compnents.dashboard.TopToolbar
import com.pridalor.ui.customComponents.compnents.dashboard.reports.ReportInfoItem
import com.pridalor.ui.customComponents.compnents.dashboard.reports.StatusMonthsReportsAmount
import com.pridalor.ui.customComponents.compnents.general.InnerActivityTopToolbar
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class ComponentRulesTest {
    /**
     * The components inflate Material views, which need a MaterialComponents theme; wrapping the
     * application context gives them one.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_NoActionBar)

    @Test
    fun editBoxCountsLettersUpToItsLimitAndShowsTheError() {
        val box = SLCustomEditTextBox(context, null)
        // With a limit of 5, "abcdefgh" is cut to "abcde" and the counter reads "5/5".
        box.setCustomTextLengthCounter(5)
        box.customEditText.setText("abcdefgh")

        assertEquals("abcde", box.customEditText.text.toString())
        assertEquals("5/5", box.binding.infoView.text.toString())

        // A null error still shows the error view, with the default "must field" text.
        box.setError(null)
        assertEquals(View.VISIBLE, box.binding.errorView.visibility)
        assertEquals(context.getString(R.string.custom_item_must_field_text), box.binding.errorView.text.toString())
    }

    @Test
    fun datePickerDialogKeepsTheGivenRange() {
        val picker = SLCustomDatePicker(context, null)
        // The bounds are in epoch milliseconds, and the set date, 1_600_000_000_000, falls between
        // them. The dialog must carry both bounds unchanged.
        picker.minDate = 1_000_000_000_000L
        picker.maxDate = 1_700_000_000_000L
        picker.setDateFromCalender(java.util.Calendar.getInstance().apply { timeInMillis = 1_600_000_000_000L })

        // The first child opens the date dialog.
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

        // The switch starts at RIGHT_BOLD, so the two clicks give LEFT_BOLD and then RIGHT_BOLD.
        switch.binding.root.performClick()
        switch.binding.root.performClick()
        // setMode changes the mode but is not heard by the listener; only the two clicks are.
        switch.setMode(SLCustomTextButtonsSwitch.SwitchMode.LEFT_BOLD, true)

        assertEquals(listOf(SLCustomTextButtonsSwitch.SwitchMode.LEFT_BOLD, SLCustomTextButtonsSwitch.SwitchMode.RIGHT_BOLD), heard)
        assertEquals(SLCustomTextButtonsSwitch.SwitchMode.LEFT_BOLD, switch.switchMode)
    }

    @Test
    fun datePickerTakesADatePickedBeforeAnyWasSet() {
        val picker = SLCustomDatePicker(context, null)
        val heard = mutableListOf<java.util.Calendar?>()
        picker.slListener = object : SLCustomDatePicker.DateSelectListener {
            override fun onDateSelected(item: java.util.Calendar?) { heard.add(item) }
        }
        // No date was set before opening, and picking one must still work.
        picker.getChildAt(0).performClick()

        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Months are zero-based, so 0 is January; the text is then "15/01/24".
        dialog.updateDate(2024, 0, 15)
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE)

        assertEquals("15/01/24", picker.getDateText())
        assertEquals(2024, heard.single()!!.get(java.util.Calendar.YEAR))
    }

    @Test
    fun reportInfoItemTintsItsUnderscoreByItsOwnAttribute() {
        // The attribute set is built by hand, so riiIsIconTinted is the only attribute the item
        // sees.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.riiIsIconTinted, "true").build()
        val item = ReportInfoItem(context, attrs)

        assertEquals(View.VISIBLE, item.binding.underscoreImage.visibility)
        assertEquals(ContextCompat.getColor(context, R.color.light_grey), (item.binding.underscoreImage.background as ColorDrawable).color)
    }

    @Test
    fun toolbarsTakeADrawableAsTheirBackground() {
        // Both attributes name a drawable, not a colour.
        val top = TopToolbar(context, Robolectric.buildAttributeSet().addAttribute(R.attr.ttToolbarBg, "@drawable/message_item_icon").build())
        val inner = InnerActivityTopToolbar(context, Robolectric.buildAttributeSet().addAttribute(R.attr.backgroundSrc, "@drawable/message_item_icon").build())

        assertNotNull(top.binding.rootLayout.background)
        assertNotNull(inner.binding.rootLayout.background)
    }

    @Test
    fun statusMonthsTakeAnEmptyList() {
        // Passes as long as an empty list throws nothing.
        StatusMonthsReportsAmount(context, null).setItemUi(emptyList())
    }

    /** Where the graph sits on the screen moves neither its markers nor its connectors inside it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun statusMonthsDrawInTheirOwnPlaceWhereverTheySit() {
        // NATIVE graphics mode gives Path.computeBounds real bounds. Each call lays out the graph
        // 200 px wide at a left margin of offset, with six items: 0, 3, … 15 and "01/26" to
        // "06/26".
        fun drawnAt(offset: Int): List<Float> {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val months = StatusMonthsReportsAmount(context, null)
            activity.setContentView(FrameLayout(context).apply { addView(months, FrameLayout.LayoutParams(200, -2).apply { leftMargin = offset }) })
            months.setItemUi(List(6) { MonthStatusItem(it * 3, "0${it + 1}/26") })
            shadowOf(Looper.getMainLooper()).idle()
            var left = Float.NaN
            // Nothing is really painted; only drawPath is caught, and the left edge of the first
            // path drawn is kept.
            months.draw(object : Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
                override fun drawPath(path: Path, paint: Paint) {
                    if (left.isNaN()) left = RectF().also { path.computeBounds(it, true) }.left
                }
            })
            // The second marker's position and the first connector's left edge must match at
            // margins 0 and 100.
            return listOf(months.binding.statusMonth2.getBaublePosition(), left)
        }
        assertEquals(drawnAt(0), drawnAt(100))
    }

    @Test
    fun errorPopupLeavesItsActivityOpenWhenTheScreenTurns() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup, so it is in place when the activity and the dialog build
        // their views.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        ErrorPopupDialog().show(activity.supportFragmentManager, "error")
        shadowOf(Looper.getMainLooper()).idle()

        // The popup comes back with the recreated activity and must not close it.
        controller.recreate()

        assertFalse(activity.isFinishing)
    }
}

/*
 * A monthly row showing a month label, a line and a round marker that carries a report count, with
 * the marker moved along the line in proportion to the count. The constructor inflates the layout,
 * binds its four views by id and reads orientation, highlight, label, count and scale from XML
 * attributes, then calls updateView. updateView merges any new values into the stored ones, places
 * the marker through setPositionByAmount and applies either the highlighted or the plain colors.
 * Positioning runs after layout, so getBaublePosition and wasdrawn reflect it only once that
 * posted step has run.
 */
package com.pridalor.ui.customComponents.compnents.dashboard.reports

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.pridalor.R
import viewbinding.StatusMonthAmountOfReportsLineBinding

class StatusMonthAmountOfReportsLine : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToRoot set to false and then added by hand, so the inflated root
        // itself is available for the id lookups and the binding.
        val view = inflater.inflate(R.layout.status_month_amount_of_reports_line_layout, this, false)
        addView(view)

        val lineView = view.findViewById<View?>(R.id.status_month_amount_of_report_line)
        val monthTextView = view.findViewById<TextView?>(R.id.status_month_amount_of_report_month_text)
        val roundView = view.findViewById<ImageView?>(R.id.status_month_amount_of_report_round)
        val roundTextView = view.findViewById<TextView?>(R.id.status_month_amount_of_report_round_text)

        // All four views are required; the exception names the first missing one, checked in this
        // order, by its resource name.
        if (lineView == null || monthTextView == null || roundView == null || roundTextView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(
                when {
                    lineView == null -> view.resources.getResourceName(R.id.status_month_amount_of_report_line)
                    monthTextView == null -> view.resources.getResourceName(R.id.status_month_amount_of_report_month_text)
                    roundView == null -> view.resources.getResourceName(R.id.status_month_amount_of_report_round)
                    else -> view.resources.getResourceName(R.id.status_month_amount_of_report_round_text)
                }
            ))
        }

        binding = StatusMonthAmountOfReportsLineBinding(
            view as ConstraintLayout,
            lineView,
            monthTextView,
            roundView,
            roundTextView,
        )

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.StatusMonthAmountOfReportsLine)
        this.flipped = attributes.getBoolean(R.styleable.StatusMonthAmountOfReportsLine_smlInverted, false)
        this.highlighted = attributes.getBoolean(R.styleable.StatusMonthAmountOfReportsLine_smlHighlighted, false)
        this.label = attributes.getString(R.styleable.StatusMonthAmountOfReportsLine_smlText)
        // A count of -1 means none was given, and updateView then leaves the marker and its text
        // alone; scale defaults to 30 and is the count that places the marker exactly at the base
        // position.
        this.amount = attributes.getInteger(R.styleable.StatusMonthAmountOfReportsLine_smlReports, -1)
        this.scale = attributes.getInteger(R.styleable.StatusMonthAmountOfReportsLine_smlScale, 30).toFloat()
        attributes.recycle()

        updateView()
    }

    val binding: StatusMonthAmountOfReportsLineBinding
    private var flipped: Boolean? = null
    private var highlighted: Boolean? = null
    private var label: String? = null
    private var amount: Int? = null
    private var scale: Float? = null
    /**
     * Becomes true once the posted positioning step has run at least once.
     */
    public var wasdrawn = false

    val monthView: View get() = binding.statusMonthAmountOfReportLine
    val lineView: View get() = binding.statusMonthAmountOfReportLine

    /**
     * The marker's x as last computed, offset by 12 from the position it is animated to; null
     * until positioning has run.
     */
    private var baublePosition: Int? = null

    private fun setPositionByAmount(amount: Int? = null) {

        val markerAmount = amount ?: this.amount

        // Posted so it runs after layout, when widths and on-screen locations are known; reading
        // them directly in the constructor would give zeros.
        binding.root.post {
            val set = AnimatorSet()
            val width = binding.root.width
            val locations = IntArray(2)
            binding.statusMonthAmountOfReportLine.getLocationOnScreen(locations)
            // The line's x relative to this row's root, taken as the difference between their
            // on-screen positions.
            val startX = locations[0] - IntArray(2).also { binding.root.getLocationOnScreen(it) }[0]
            val trackWidth = resources?.getDimensionPixelSize(R.dimen.custom_reports_track_width)
            val baseX = startX + width * 2
            val translationRatio = 1.7 * trackWidth!!
            // Counts are measured against scale. With startX 0, a root width of 100, a track width
            // of 200 and scale 30, baseX is 200 and the ratio is 340. So 15 reports give 200 + 340
            // × (0.5 − 1) = 30, and 30 reports give 200.
            val finalPos = (baseX + translationRatio * ((markerAmount!! / scale!!) - 1)).toInt()
            baublePosition = finalPos + 12
            wasdrawn = true

            // Animates the marker's absolute x property, so each call moves it from wherever it
            // currently is to the new position.
            val translatorX = ObjectAnimator.ofFloat(binding.round, "x", finalPos.toFloat())
            set.play(translatorX)
            set.start()
        }
    }

    /**
     * Returns 0f until the marker has been positioned.
     */
    fun getBaublePosition() = baublePosition?.toFloat() ?: 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

    }

    private fun Int.toColor(context: Context) : Int {
        return ContextCompat.getColor(context, this)
    }

    fun setButtonBackgroundColor(color: Int) {

        val drawable = ContextCompat.getDrawable(context, R.drawable.round_item_drawable)
        try {
            drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        } catch (e: Resources.NotFoundException) {
            e.localizedMessage
        }

        // color is treated as a color resource id and resolved here; a resource that resolves to 0
        // is rejected below.
        val tintColor = color.toColor(context)
        val baseDrawable = ContextCompat.getDrawable(context, R.drawable.round_item_drawable)
            ?: throw NullPointerException("É preciso informar o recurso drawable pelo método withDrawable()")
        if (tintColor == 0) {
            throw IllegalStateException("É necessário informar a cor a ser definida pelo método withColor()")
        }
        // mutate gives this view its own drawable state, so the tint does not carry over to other
        // users of the same drawable resource.
        val tinted = baseDrawable.mutate()
        DrawableCompat.setTint(tinted, tintColor)
        DrawableCompat.setTintMode(tinted, PorterDuff.Mode.SRC_IN)
        binding.round.setImageDrawable(tinted ?: throw NullPointerException("É preciso chamar o método tint()"))
    }

    /**
     * Null arguments keep the stored values, so a caller can change a single field: e.g.
     * updateView(amount = 12) repositions the marker and keeps the label, highlight and scale.
     */
    fun updateView(
        amount: Int? = null,
        highlighted:Boolean? = null,
        label: String? = null,
        scale: Float? = null
    ) {

        if (highlighted != null) this.highlighted = highlighted
        if (label != null) this.label = label
        if (amount != null) this.amount = amount
        if (scale != null) this.scale = scale

        // Rotação
        if(this.flipped == true) binding.statusMonthAmountOfReportLine.rotation = 180F

        // Texto e distância entre baubles
        if (this.amount != null && this.amount != -1) {
            // Skipped when the count is null or -1, which leaves the marker where it is and its
            // text unchanged.
            setPositionByAmount(this.amount)
            binding.roundText.text = this.amount.toString()
        }
        binding.monthText.text = this.label

        // Both branches set all three colors, so switching highlight on and off fully restores the
        // previous look.
        if (this.highlighted == true) {
            setButtonBackgroundColor(R.color.dark_blue)
            binding.monthText.setTextColor(ContextCompat.getColor(context, R.color.dark_blue))
            binding.roundText.setTextColor(ContextCompat.getColor(context, R.color.dark_blue))
        }
        else {
            setButtonBackgroundColor(R.color.light_purple)
            binding.monthText.setTextColor(ContextCompat.getColor(context, R.color.grey))
            binding.roundText.setTextColor(ContextCompat.getColor(context, R.color.light_purple))
        }
    }
}

package com.pridalor.ui.customComponents.compnents.dashboard.reports

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.databinding.StatusMonthsBaseBinding
import app.model.MonthStatusItem
import com.pridalor.R
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Draws five curved connectors between six month columns, each from a point derived from the
 * column's bauble position, raised by 25dp.
 */
class StatusMonthsReportsAmount: ConstraintLayout {

    val binding: StatusMonthsBaseBinding
    constructor(context : Context, attrs : AttributeSet?) : super(context,attrs) {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = StatusMonthsBaseBinding.inflate(inflater,this,true)
        // A ViewGroup skips onDraw by default, and the connectors are drawn in onDraw, so drawing
        // must be turned on here.
        setWillNotDraw(false)
        this.setWillNotDraw(false)
}

    private fun setLines(canvas: Canvas) {
        // Only the first column's wasdrawn flag gates drawing; until it is set, no connector is
        // drawn.
        if (binding.statusMonth1.wasdrawn){
            drawConnector(binding.statusMonth1, binding.statusMonth2, canvas, true)
            drawConnector(binding.statusMonth2, binding.statusMonth3, canvas, false)
            drawConnector(binding.statusMonth3, binding.statusMonth4, canvas, false)
            drawConnector(binding.statusMonth4, binding.statusMonth5, canvas, false)
            drawConnector(binding.statusMonth5, binding.statusMonth6, canvas, false)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        setLines(canvas)
    }


    fun drawCurve(startX: Int, startY: Int, endX: Int, endY: Int, offset: Int, canvas: Canvas?) { // draws a curve from startX,startY to endX,endY, bent by offset
        val paint = Paint()

        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 12f
        paint.color = ContextCompat.getColor(context, R.color.light_purple) // line colour

        val path = Path()

        // Integer division: for startX 10 and endX 15, x3 is 12, not 12.5.
        val x3 = (((endX - startX) / 2) + startX)  // start point x + half of the difference between startX and endX

        val y3 = ((endY - startY) / 2) + startY  // as above, for Y value

        // Angle of the line from start to midpoint, in radians; atan2 handles a vertical line (dx
        // 0) without dividing by zero.
        val slope = atan2((y3 - startY).toFloat().toDouble(), (x3 - startX).toFloat().toDouble())

        // slope in degrees, turned by 90 to get the perpendicular
        val slopeDegrees = (Math.toDegrees(slope) - 90).toDouble()



        // The control point sits offset pixels from the midpoint, perpendicular to the line; a
        // negative offset bends the curve to the other side.
        val cx = (x3+cos(Math.toRadians(slopeDegrees)) * offset).toFloat() // control point, moved off the midpoint by offset
        val cy = (y3+sin(Math.toRadians(slopeDegrees)) * offset).toFloat()

        path.moveTo(startX.toFloat(), startY.toFloat()) // start at startX, startY

        // The first control point equals the start point, so the bend comes only from the point
        // cx, cy.
        path.cubicTo(startX.toFloat(), startY.toFloat(), cx, cy, endX.toFloat(), endY.toFloat())  // curve to endX, endY through the control point

        canvas?.drawPath(path, paint)
    }

    fun drawConnector(line1: StatusMonthAmountOfReportsLine, line2: StatusMonthAmountOfReportsLine, canvas: Canvas, isFirstLine: Boolean){

        val location1 = IntArray(2)
        val location2 = IntArray(2)
        line1.lineView.getLocationOnScreen(location1)
        line2.lineView.getLocationOnScreen(location2)
        val origin = IntArray(2).also { getLocationOnScreen(it) }

        // X of the line view in this view, moved left by half the month view's width.
        val startX: Float = ( location1[0] - origin[0] -  line1.monthView.width/2).toFloat()
        // Y is measured from the bottom of the column: height minus bauble position, raised by
        // 25dp.
        val startY: Float = ( line1.height - line1.getBaublePosition() ) - (25f * resources.displayMetrics.density)

        val endX: Float = (  location2[0] - origin[0] - line2.monthView.width/2).toFloat()
        val endY: Float = ( line2.height - line2.getBaublePosition()  ) - (25f * resources.displayMetrics.density)

        // Each connector is split at this midpoint into two half-curves bent in opposite
        // directions, giving an S shape.
        val midPoint = ((startX+endX )/2).toInt()
        val midY = ((startY+ endY )/2).toInt()

        val startYEndY: Float = startY - endY

        val distance = abs(startYEndY)

        var side : Int
        var sign : Int

        // True when endY is less than startY. A rise of over 300px gets a bend of 55, otherwise
        // 15; sign is always the negative of side.
        if ((startY + endY) / 2 < startY) {
            if (distance>300){
                side = 55
                sign = -side
            }else{
                side = 15
                sign = -side
            }

        }else{
            if (distance>300){
                side = -55
                sign = -side
            }else{
                side = -15
                sign = -side
            }

        }



        // Both branches currently draw the same two curves; isFirstLine changes nothing.
        if (isFirstLine) {
            drawCurve(
                startX.toInt(),
                startY.toInt(),
                midPoint,
                midY,
                sign,
                canvas
            )
            drawCurve(midPoint, midY, endX.toInt(), endY.toInt(), side, canvas)
        }else{


            drawCurve(
                startX.toInt(),
                startY.toInt(),
                midPoint,
                midY,
                sign,
                canvas
            )
            drawCurve(midPoint, midY, endX.toInt(), endY.toInt(), side, canvas)
        }


    }



    fun setItemUi(list: List<MonthStatusItem?>?){
        // Largest amount in the list, with null items counted as 0; passed to each column as the
        // scale maximum; null for an empty list.
        val maxAmount = list?.maxByOrNull { item ->
                item?.amount ?: 0
            }?.amount

        // Only the first six items are shown; later indexes map to null and are skipped.
        list?.forEachIndexed { index, item ->
            val viewLine = when(index){
                0 -> binding.statusMonth1
                1 -> binding.statusMonth2
                2 -> binding.statusMonth3
                3 -> binding.statusMonth4
                4 -> binding.statusMonth5
                5 -> binding.statusMonth6
                else -> null
                }
            viewLine?.let { it.updateView(item?.amount,index == 0,item?.label,maxAmount?.toFloat()) }

        }
        refreshDrawableState()
        // Queued after the columns' placements, so the connectors are drawn once they are known.
        binding.statusMonth6.binding.root.post { invalidate() }
    }
}

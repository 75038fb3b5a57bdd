/*
 * Draws the current month as a grid of day numbers, seven columns starting on Sunday. Each day
 * whose formatted date is a key of the map given to setData gets a filled circle behind it. onDraw
 * recomputes the whole layout from the system clock on every pass.
 */
package com.evnovo.hq.my_calendar.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 签到日历: the current month as a 7-column grid; days whose "yyyy-MM-dd" key is in the data map
 * are drawn on a filled circle.
 */
class SignCalendar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    /**
     * Starts empty, so no day is marked until setData runs.
     */
    private var dayBgColorMap: Map<String, Int> = HashMap()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val dayFormat = SimpleDateFormat("yyyy-MM-dd")

    fun setData(map: HashMap<String, Int>) {
        dayBgColorMap = map
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Six rows of width/7 cells always fit a month: one starting on Saturday (offset 6) with
        // 31 days ends at cell 36, in row 5, the last row.
        setMeasuredDimension(width, width * 6 / 7)
    }

    override fun onDraw(canvas: Canvas) {
        val cell = width / 7f
        paint.textSize = cell / 3
        val day = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        // DAY_OF_WEEK is 1 for Sunday, so a month starting on Wednesday (4) leaves three blank
        // cells before day 1.
        val offset = day.get(Calendar.DAY_OF_WEEK) - 1
        val days = day.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (d in 1..days) {
            day.set(Calendar.DAY_OF_MONTH, d)
            // The cell index is offset+d-1: with offset 3, day 5 is index 7, which is column 0 of
            // row 1; the +0.5 puts the point at the middle of the cell.
            val x = ((offset + d - 1) % 7 + 0.5f) * cell
            val y = ((offset + d - 1) / 7 + 0.5f) * cell
            val signed = dayBgColorMap.containsKey(dayFormat.format(day.time))
            if (signed) {
                paint.color = Color.parseColor("#FF7A45")
                canvas.drawCircle(x, y, cell * 0.4f, paint)
            }
            paint.color = if (signed) Color.WHITE else Color.DKGRAY
            // Moving the baseline down by a third of the text size roughly centres the digits on
            // y.
            canvas.drawText(d.toString(), x, y + paint.textSize / 3, paint)
        }
    }
}

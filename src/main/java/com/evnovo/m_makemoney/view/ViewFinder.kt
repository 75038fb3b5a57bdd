/*
 * A scanner overlay that computes a centred framing rectangle whenever its size changes. It paints
 * a translucent mask around that rectangle and a white outline on it. The scanner reads the same
 * Rect through getFramingRect.
 */
package com.evnovo.m_makemoney.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import com.shouzhong.scanner.IViewFinder

/**
 * The scanner's overlay in OcrMainActivity: dims the preview outside a card-shaped frame in the
 * middle and outlines the frame the card is recognised inside. (Written because the sources call
 * it but lack it.)
 */
class ViewFinder(context: Context) : View(context), IViewFinder {
    private val frame = Rect()
    private val mask = Paint().apply { color = Color.parseColor("#60000000") }
    private val border = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    /**
     * Returns the live instance, which is all zeros until the first onSizeChanged, so later size
     * changes are seen without calling again.
     */
    override fun getFramingRect(): Rect = frame

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // A bank or ID card is about 1.58 times as wide as it is high.
        val width = w * 4 / 5
        // Example: a 1080 px wide view gives an 864 px wide frame, 546 px high after truncation,
        // starting 108 px from each side.
        val height = (width / 1.58f).toInt()
        frame.set((w - width) / 2, (h - height) / 2, (w + width) / 2, (h + height) / 2)
    }

    override fun onDraw(canvas: Canvas) {
        // Four bands, top, left, right and bottom, cover everything except the frame, so the frame
        // area is never dimmed.
        canvas.drawRect(0f, 0f, width.toFloat(), frame.top.toFloat(), mask)
        canvas.drawRect(0f, frame.top.toFloat(), frame.left.toFloat(), frame.bottom.toFloat(), mask)
        canvas.drawRect(frame.right.toFloat(), frame.top.toFloat(), width.toFloat(), frame.bottom.toFloat(), mask)
        canvas.drawRect(0f, frame.bottom.toFloat(), width.toFloat(), height.toFloat(), mask)
        canvas.drawRect(frame, border)
    }
}

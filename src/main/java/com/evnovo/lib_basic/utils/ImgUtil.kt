/*
 * Stateless bitmap and string helpers: encoding to bytes, stamping text, formatting durations,
 * masking names and building a gradient background.
 */
package com.evnovo.lib_basic.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import java.io.ByteArrayOutputStream

object ImgUtil {

    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect and the bytes hold the full
        // image.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        // compress has already written the data, so recycling before toByteArray is fine; after
        // passing true, the caller must not use bmp again.
        if (needRecycle) {
            bmp.recycle()
        }
        return output.toByteArray()
    }

    /**
     * Returns a copy of bitmap with text drawn centred near its bottom edge; bitmap is unchanged.
     */
    fun drawTextToBitmap(bitmap: Bitmap, text: String, context: Context): Bitmap {
        // Canvas needs a mutable bitmap, and copy with true gives one whatever the source's
        // config.
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            // 14 scaled by density, which is 14dp in pixels, for example 42px at density 3.
            textSize = 14 * context.resources.displayMetrics.density
            textAlign = Paint.Align.CENTER
        }
        // The y value is the text baseline, one text size above the bottom edge (42px at density
        // 3), so descenders stay inside the image.
        Canvas(result).drawText(text, result.width / 2f, result.height - paint.textSize, paint)
        return result
    }

    /**
     * Milliseconds as mm:ss, or hh:mm:ss from one hour up.
     */
    fun formatDurationTime(duration: Long): String {
        val seconds = duration / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        // For example, 3725000 ms gives h 1, m 2, s 5, shown as "01:02:05"; 65000 ms gives
        // "01:05".
        return if (h > 0) String.format("%02d:%02d:%02d", h, m, s) else String.format("%02d:%02d", m, s)
    }

    /**
     * Hides the first character of a name, e.g. "张三" gives "*三".
     */
    fun privacyStr(name: String): String = if (name.length < 2) name else "*" + name.substring(1)

    /**
     * A horizontal gradient from white on the left to light grey on the right; a new drawable is
     * built on each call.
     */
    fun toGradientDrawable(context: Context): GradientDrawable =
        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(Color.WHITE, Color.parseColor("#F5F5F5")))
}

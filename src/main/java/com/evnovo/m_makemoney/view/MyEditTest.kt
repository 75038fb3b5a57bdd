/*
 * A numeric password EditText that draws vertical dividers across its width to form boxes. It
 * calls a listener with the full text as soon as the text's length equals the box count. initStyle
 * sets the count, a length cap of the same size, and the look. It has to run before input, since
 * until then the count is 6 and this class sets no cap.
 */
package com.evnovo.m_makemoney.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * WithdrawCashActivity's pay-password field: a row of boxes, one hidden digit each. When the last
 * box is filled, the listener gets the whole entry. (Written because the sources call it but lack
 * it.)
 */
class MyEditTest @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    private var boxes = 6
    private val line = Paint().apply { style = Paint.Style.STROKE }
    private var onFinish: ((String) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        isCursorVisible = false
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Example: with 6 boxes the listener fires when the sixth digit lands, and
                // deleting one and typing it again fires it once more. Without initStyle's cap, a
                // seventh digit makes the length 7 and nothing fires.
                if (s != null && s.length == boxes) onFinish?.invoke(s.toString())
            }
        })
    }

    /** Background, number of boxes, box line width (dp), line colour, text colour, text size (px). */
    fun initStyle(bgRes: Int, maxCount: Int, borderWidth: Float, borderColor: Int, textColor: Int, textSize: Int) {
        setBackgroundResource(bgRes)
        boxes = maxCount
        // Replaces any filters already set, so the length cap is the only one left.
        filters = arrayOf(InputFilter.LengthFilter(maxCount))
        // The width is given in dp: 1.5 on a density-2 screen draws 3 px lines.
        line.strokeWidth = borderWidth * resources.displayMetrics.density
        // borderColor and textColor are colour resource ids, resolved here, not colour values.
        line.color = ContextCompat.getColor(context, borderColor)
        setTextColor(ContextCompat.getColor(context, textColor))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        letterSpacing = 1f
    }

    fun setOnTextFinishListener(listener: (String) -> Unit) {
        onFinish = listener
    }

    /** Focuses the field and brings up the keyboard. */
    fun setFocus() {
        requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val box = width / boxes.toFloat()
        // Example: a view 600 px wide with 6 boxes gives 100 px cells and five lines at 100 to 500
        // px; the outer edges come from the background.
        for (i in 1 until boxes) canvas.drawLine(box * i, 0f, box * i, height.toFloat(), line)
    }
}

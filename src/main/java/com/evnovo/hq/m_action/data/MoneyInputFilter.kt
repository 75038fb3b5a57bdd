/*
 * Rejects any edit to a money field that would leave a non-digit character, a second point or too
 * many decimal places.
 */
package com.evnovo.hq.m_action.data

import android.text.InputFilter
import android.text.Spanned

/**
 * 金额过滤器: keeps a money field to digits with one decimal point and at most setDecimalLength
 * places after it.
 */
class MoneyInputFilter : InputFilter {
    private var decimalLength = 2

    fun setDecimalLength(length: Int) {
        decimalLength = length
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Builds the text as it would read after the edit: with decimalLength 2, typing 5 at the
        // end of "3.14" gives "3.145", which is rejected.
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        val point = result.indexOf('.')
        val valid = result.all { it.isDigit() || it == '.' } && result.count { it == '.' } <= 1 &&
                (point < 0 || result.length - point - 1 <= decimalLength)
        // Returning null keeps the edit, and returning "" drops the inserted text.
        return if (valid) null else ""
    }
}

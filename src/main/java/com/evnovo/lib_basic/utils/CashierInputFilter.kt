/*
 * Input filter that validates the whole text as it would read after the edit, not just the
 * inserted characters.
 */
package com.evnovo.lib_basic.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * 金额输入：只允许数字和一个小数点，小数最多两位
 */
class CashierInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        // Returning null keeps the edit and returning empty drops it; for example "12.3" plus "4"
        // gives "12.34" and is kept, but a further "5" is refused.
        return if (Regex("\\d*(\\.\\d{0,2})?").matches(result)) null else ""
    }
}

/*
 * Checks and formats text: a phone length test, timestamp formatting, masking part of a string, a
 * fixed cache file path and a discount shown in 折.
 */
package com.evnovo.lib_basic.ext

import android.app.Activity

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 函数: isNotPhone
 *
 * @param [phone]
 * @return [Boolean]
 */
fun isNotPhone(phone : String):Boolean{
    // Only the length is checked, so any 11-character string passes. For example, "1380013800" has
    // 10 characters and returns true, meaning not a phone.
    if (phone.isNotEmpty()) {
        return if (phone.length == 11) {
            false
        } else {
            true
        }
    }
    return true
}
@JvmName("isNotPhoneOf") fun String.isNotPhone(): Boolean = isNotPhone(this)


/**
 * 函数: stampToDate 时间戳转时间格式
 *
 * @param [s]
 * @return [String]
 */
fun stampToDate(s: Long, pattern:String): String {
    // s is milliseconds since the epoch, formatted in the device's default time zone and locale,
    // for example with the pattern "yyyy-MM-dd".
    val res: String = SimpleDateFormat(pattern).format(
        Date(
            s
        )
    ) ?: ""
    return res
}
@JvmName("stampToDateOf") fun Long.stampToDate(pattern: String): String = stampToDate(this, pattern)

fun String.replaceXing(start: Int, end: Int): String {
    // Masks the range [start, end) with one star per character. For example,
    // "13812345678".replaceXing(3, 7) turns "1234" into "****" and gives "138****5678".
    val substring = this.substring(start, end)
    val buffer: StringBuffer = StringBuffer()
    for (i in start until end) {
        buffer.append("*")
    }
    val toString: String = buffer.toString()
    return this.replace(substring,toString)

}
@JvmName("replaceXingOf") fun replaceXing(text: String, start: Int, end: Int): String = text.replaceXing(start, end)



fun Activity.getVideoLocPath():String{

    // The file name is fixed inside the app's cache directory, so every call returns the same
    // path.
    return cacheDir.absolutePath+"/videotest.mp4"
}

/** A discount rate in 折, keeping any fraction: 0.85 gives "8.5", 0.8 gives "8". */
fun Double.discountInZhe(): String = BigDecimal(toString()).movePointRight(1).stripTrailingZeros().toPlainString()

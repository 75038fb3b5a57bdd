/*
 * Two unrelated helpers: saving a bitmap through ImgUrlDegree, and checking an ID number's format
 * and check character.
 */
package com.evnovo.lib_basic.utils

import android.content.Context
import android.graphics.Bitmap

object ImageUtils {

    /**
     * 保存图片到相册
     */
    fun saveBitmap2file(bitmap: Bitmap, context: Context) {
        ImgUrlDegree.saveImageToGallery(context, bitmap)
    }

    /**
     * 18位身份证号：17位数字加校验位（数字或X），校验位按 GB 11643 计算
     */
    fun isLegalId(id: String): Boolean {
        // The pattern requires exactly 18 characters, so older or shorter numbers are rejected
        // here.
        if (!Regex("\\d{17}[\\dXx]").matches(id)) return false
        val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val sum = (0 until 17).sumOf { (id[it] - '0') * weights[it] }
        // The weighted sum mod 11 picks the expected character from the lookup string;
        // upper-casing lets a lowercase x match.
        return "10X98765432"[sum % 11] == id[17].uppercaseChar()
    }
}

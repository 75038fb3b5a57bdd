/*
 * Holds the media type names indexed by type number and looks a name up; an index outside 0–6
 * throws.
 */
package com.evnovo.hq.quad

var mediatexts = arrayListOf(
    "",
    "刷墙",
    "喷绘",
    "店招",
    "大牌",
    "灯箱",
    "大货车"
)
@JvmName("mediatextsFn") fun getMediatexts() = mediatexts

fun getMediaTypeText(type: Int): String{
    return mediatexts[type]
}
@JvmName("mediaTypeTextOf") fun Int.getMediaTypeText() = getMediaTypeText(this)

/*
 * Converts between dp and pixels and reads the screen size, the status bar height and the display
 * metrics. Every function reads from BaseApp.app's resources, so none of them needs a view.
 * getDeviceInfo alone measures through an Activity and keeps its result in a file-level array.
 */
package com.evnovo.lib_basic.ext

import android.app.Activity
import android.util.DisplayMetrics

import com.evnovo.lib_basic.BaseApp

/**
 * Description:密度各种单位之间的转换
 */

/**
 * Calculate the px value according to the dp value.
 */
fun dp2px(dp: Float): Int = (dp * BaseApp.app.resources.displayMetrics.density + 0.5f).toInt()
/**
 * Both conversions round to the nearest whole number by adding 0.5 before truncating. At density
 * 2.75, 10 dp gives 27.5 + 0.5 = 28 px.
 */
@JvmName("dp2pxOf") fun Float.dp2px(): Int = dp2px(this)


/**
 * Convert px to dp.
 */
fun px2dp(px: Float): Int = (px / BaseApp.app.resources.displayMetrics.density + 0.5f).toInt()


fun getScreenWidth(): Int = BaseApp.app.resources.displayMetrics.widthPixels


fun getScreenHeight(): Int =  BaseApp.app.resources.displayMetrics.heightPixels


fun screenPixel(): String {
    val metrics = BaseApp.app.resources.displayMetrics
    val widthPixels = metrics.widthPixels
    val heightPixels = metrics.heightPixels
    return "${widthPixels}X$heightPixels"
}

fun getStatusBarHeight(): Int {
    val resources = BaseApp.app.resources
    // Looks up the platform's own status_bar_height dimension by name in the "android" package. If
    // it is not found, the id is 0 and getDimensionPixelSize throws.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return resources.getDimensionPixelSize(resourceId)
}



/**
 * A cache shared by every getDeviceInfo call, in which two zeros mean it has not been filled yet.
 */
private val deviceWidthHeight = IntArray(2)
fun getDeviceInfo(context: Activity): IntArray {
    // Only the first call measures the display. Later calls return this same array unchanged, so a
    // caller that writes into the returned array also changes the cache.
    if (deviceWidthHeight[0] == 0 && deviceWidthHeight[1] == 0) {
        var display = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(display)
        deviceWidthHeight[0]=display.widthPixels
        deviceWidthHeight[1]=display.heightPixels
    }

    return deviceWidthHeight
}

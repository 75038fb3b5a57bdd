/*
 * Reads screen measurements from the application's resources, so both getters work only after
 * BaseApp.onCreate has set BaseApp.app.
 */
package com.evnovo.lib_basic.ext

import com.evnovo.lib_basic.BaseApp

/**
 * Height of the status bar in pixels, 0 when the system declares none.
 */
val statusBarHeight: Int
    get() = BaseApp.app.resources.run {
        getIdentifier("status_bar_height", "dimen", "android").let { if (it > 0) getDimensionPixelSize(it) else 0 }
    }

/**
 * Width of the screen in pixels.
 */
val screenWidth: Int get() = BaseApp.app.resources.displayMetrics.widthPixels

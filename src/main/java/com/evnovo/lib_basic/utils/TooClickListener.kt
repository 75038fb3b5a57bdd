/*
 * Wraps a Runnable in a click listener that ignores null views and runs it only when more than
 * debounceTime milliseconds have passed since the last run.
 */
package com.evnovo.lib_basic.utils

import android.view.View

/**
 * 防快速点击
 */
class TooClickListener(
    var debounceTime: Long,
    var runnable: Runnable
) : View.OnClickListener {
    /**
     * Set at construction, so clicks within debounceTime of creating the listener are also
     * dropped.
     */
    var mLastClickTime = System.currentTimeMillis()
    override fun onClick(v: View?) {
        if (v == null)
            return
        if (mLastClickTime > 0) {
            if (System.currentTimeMillis() - mLastClickTime <= debounceTime) return
            mLastClickTime = System.currentTimeMillis()
            runnable.run()
        } else {
            mLastClickTime = System.currentTimeMillis()
            runnable.run()
        }
    }
}

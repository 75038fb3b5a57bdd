/*
 * Drops taps that arrive under five seconds after the last accepted one; only accepted taps reach
 * onMultiClick.
 */
package com.evnovo.lib_basic.utils;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {
    /**
     * 两次点击按钮之间的点击间隔不能少于5000毫秒
     */
    private final int MIN_CLICK_DELAY_TIME = 5000;

    /**
     * 最后一次点击的时间
     */
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // lastClickTime starts at zero, so the first tap always passes; a rejected tap keeps the
        // old time, so the window counts from the last accepted tap.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    /**
     * 点击事件方法
     */
    public abstract void onMultiClick(View v);
}

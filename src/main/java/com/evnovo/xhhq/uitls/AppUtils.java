/*
 * Converts sizes between dp and pixels using the display density of a Context, and reads screen
 * width and height in pixels from the window manager.
 */
package com.evnovo.xhhq.uitls;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Android工具
 */

public class AppUtils {
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            // If the density can't be read, the value comes back unscaled, truncated to int.
            return (int) (dpValue);
        }
        // Adding 0.5 before truncating rounds non-negative results: 10 dp at density 2.75 gives
        // 27.5 + 0.5, so 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) (pxValue);
        }
        // The reverse division: 28 px at density 2.75 gives 10.18 + 0.5, so 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }
    /**
     * 获取手机宽度像素
     */
    public static int getPhoneWidthPixels(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Without a window manager the new metrics keep their zero fields, so 0 is returned.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        return dm.widthPixels;
    }
    /**
     * 获取手机高度像素
     */
    public static int getPhoneHeightPixels(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        return dm.heightPixels;
    }
}

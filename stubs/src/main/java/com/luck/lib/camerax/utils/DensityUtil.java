/* Stand-in for DensityUtil (com.luck.lib.camerax): dp to pixels for the context's display. */
package com.luck.lib.camerax.utils;

import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

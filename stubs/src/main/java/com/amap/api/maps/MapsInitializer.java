/* Stand-in for AMap MapsInitializer (com.amap.api.maps): there is no map engine to start, so the
 * privacy consent and the initialisation change nothing. */
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public static void initialize(Context context) {
    }
}

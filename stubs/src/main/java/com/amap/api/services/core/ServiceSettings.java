/* Stand-in for ServiceSettings (com.amap.api.services.core): the search stand-ins need no
 * network service, so the privacy consent changes nothing. */
package com.amap.api.services.core;

import android.content.Context;

public final class ServiceSettings {
    private ServiceSettings() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}

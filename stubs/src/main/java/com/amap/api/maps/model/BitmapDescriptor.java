/* Stand-in for AMap BitmapDescriptor (com.amap.api.maps.model): a marker icon, kept as the
 * resource id or the view it was made from. */
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptor {
    final int resourceId;
    final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}

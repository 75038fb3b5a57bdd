/* Stand-in for AMap Marker (com.amap.api.maps.model): a marker added to an AMap. */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private final MarkerOptions options;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }
}

/* Stand-in for AMap UiSettings (com.amap.api.maps): shows or hides the MapView's zoom-control and
 * scale overlays. */
package com.amap.api.maps;

import android.view.View;

public class UiSettings {
    private final MapView mapView;
    private boolean zoomControlsEnabled = true;
    private boolean scaleControlsEnabled = true;

    UiSettings(MapView mapView) {
        this.mapView = mapView;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        mapView.zoomView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public boolean isScaleControlsEnabled() {
        return scaleControlsEnabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
        mapView.scaleView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}

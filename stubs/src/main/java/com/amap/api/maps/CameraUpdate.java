/* Stand-in for AMap CameraUpdate (com.amap.api.maps): a change to the map's camera. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    abstract CameraPosition apply(CameraPosition current);
}

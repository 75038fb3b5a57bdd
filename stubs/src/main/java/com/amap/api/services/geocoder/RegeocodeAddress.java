/* Stand-in for RegeocodeAddress (com.amap.api.services.geocoder): the address found for a point,
 * kept as the nearest known place. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

public class RegeocodeAddress {
    final PoiItem place;

    RegeocodeAddress(PoiItem place) {
        this.place = place;
    }

    public String getAdCode() {
        return place.getAdCode();
    }
}

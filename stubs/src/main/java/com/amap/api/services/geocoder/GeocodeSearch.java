/* Stand-in for GeocodeSearch (com.amap.api.services.geocoder): there is no geocoding service. A
 * reverse geocode answers, on the main thread with code 1000, with the nearest of PoiSearch's
 * places (PoiSearch.PLACES) within the query's radius, or with no address when none is that close. */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        PoiItem nearest = null;
        float best = query.radius;
        float[] d = new float[1];
        for (PoiItem item : PoiSearch.PLACES) {
            Location.distanceBetween(query.point.getLatitude(), query.point.getLongitude(),
                    item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude(), d);
            if (d[0] <= best) {
                best = d[0];
                nearest = item;
            }
        }
        final RegeocodeResult result = new RegeocodeResult(nearest == null ? null : new RegeocodeAddress(nearest));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRegeocodeSearched(result, 1000);
            }
        });
    }
}

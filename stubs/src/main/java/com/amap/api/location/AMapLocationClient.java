/* Stand-in for AMapLocationClient (com.amap.api.location): there is no GPS. After startLocation it
 * reports, every interval until stopped, the location set in the system properties
 * stub.location.lat and stub.location.lon (with stub.location.address, .province, .city,
 * .district, .adcode); with no lat/lon set it reports error 12 (no location available). */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            if (listener != null) listener.onLocationChanged(currentLocation());
            // Only the option's interval is read, so a one-shot option still repeats here, unlike
            // the SDK, where setOnceLocation(true) gives a single fix.
            if (started) handler.postDelayed(this, option.getInterval());
        }
    };

    /**
     * The context is neither kept nor used here, unlike the SDK's client, which needs it to run
     * its location service.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation currentLocation() {
        AMapLocation location = new AMapLocation("stub");
        String lat = System.getProperty("stub.location.lat");
        String lon = System.getProperty("stub.location.lon");
        if (lat == null || lon == null) {
            location.setErrorCode(12);
            location.setLocationDetail("no location available (stub.location.lat/lon not set)");
            return location;
        }
        location.setLatitude(Double.parseDouble(lat));
        location.setLongitude(Double.parseDouble(lon));
        location.setTime(System.currentTimeMillis());
        location.setAddress(System.getProperty("stub.location.address", ""));
        location.setProvince(System.getProperty("stub.location.province", ""));
        location.setCity(System.getProperty("stub.location.city", ""));
        location.setDistrict(System.getProperty("stub.location.district", ""));
        location.setAdCode(System.getProperty("stub.location.adcode", ""));
        return location;
    }
}

/*
 * Wraps AMap services for two one-shot tasks: turning a latitude and longitude into an address,
 * and taking a single location fix. Both methods run asynchronously and report only through the
 * callback passed in, never through a return value. Each call builds its own SDK client and
 * listener, so no state is shared between calls.
 */
package com.evnovo.lib_map

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.hjq.toast.ToastUtils

class BaiduLocateUtils {

    /**
     * Sets the privacy flags before the GeocodeSearch is built, then asks for the address within
     * 200 meters of the point in AMap coordinates. block runs only when rCode is 1000, AMap's
     * success code. It receives the address, or null when the result carries none. Any other code
     * ends the search without calling block.
     */
    @Throws(AMapException::class)
    fun startSearch(
        context: Context,
        dLatitude: Double,
        dLongitude: Double,
        block: (RegeocodeAddress?) -> Unit
    ) {
        ServiceSettings.updatePrivacyShow(context, true, true);
        ServiceSettings.updatePrivacyAgree(context, true);
        val geocodeSearch = GeocodeSearch(context)
        val query = RegeocodeQuery(
            LatLonPoint(dLatitude, dLongitude),
            200f, GeocodeSearch.AMAP
        )
        geocodeSearch.getFromLocationAsyn(query)
        geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                if (rCode == 1000) {
                    if (result!!.regeocodeAddress != null) {
                        block(result.regeocodeAddress)
                    } else {
                        block(null)
                    }
                }
            }

            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {

            }

        })
    }

    /**
     * Asks for high-accuracy fixes every 2000 ms with caching off, and ends on the first non-null
     * callback. With errorCode 0, the client is stopped and destroyed before block gets the
     * location. With any other code, a toast is shown, the client is torn down and block is never
     * called.
     */
    fun startOne(context: Context, block: (AMapLocation) -> Unit) {
        var locationClient: AMapLocationClient = AMapLocationClient(
            context
        )
        val locationOption = AMapLocationClientOption()
        locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        locationOption.setLocationCacheEnable(false)//禁用缓存
        locationOption.interval = 2000
        locationClient.setLocationOption(locationOption)
        locationClient.setLocationListener { location ->
            if (location != null) {
                if (location.errorCode == 0) {
                    locationClient.stopLocation()
                    locationClient.onDestroy()
                    block(location)
                } else {
                    //定位失败
                    if (location.errorCode == 12) {
                        ToastUtils.show("请您手动打开GPS定位服务,提供精准定位信息")
                    } else {
                        ToastUtils.show("${location.locationDetail}")
                    }
                    locationClient.stopLocation()
                    locationClient.onDestroy()
                }
            }
        }
        //启动定位
        locationClient.startLocation()
    }
}

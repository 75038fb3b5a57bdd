/*
 * Applies an AMap location update to the home fragment. It copies city, district code and province
 * onto the fragment, updates the toolbar location label, and caches address, coordinates and code
 * in ToolCache, then flags a refresh and reloads goods.
 */
package com.evnovo.xhhq.fmt

import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.R

internal class OnMessageLocationCallback(
    private val fragment: HomeNewFragment,
) : (AMapLocation) -> Unit {
    override fun invoke(location: AMapLocation) {
        fragment.city = location.city
        fragment.adCode = location.adCode
        fragment.province = location.province
        // The label shows the city name from this update; the next line also caches it
        // in ToolCache.cityName.
        fragment.view!!.findViewById<TextView>(R.id.home_new_tbr_location).text =
            fragment.city.toString()
        ToolCache.cityName = fragment.city
        // Unlike InitDataLocationCallback, the city is cached even when null or empty, and no area
        // lookup is made.
        if (location.address != null) {
            ToolCache.addrStr = location.address
        }
        ToolCache.latitude = location.latitude.toString()
        ToolCache.longitude = location.longitude.toString()
        if (location.adCode != null) {
            ToolCache.adCode = location.adCode
        }
        fragment.refresh = true
        fragment.getGoods()
    }
}

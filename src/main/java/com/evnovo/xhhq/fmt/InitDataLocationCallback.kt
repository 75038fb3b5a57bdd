/*
 * Applies an AMap location fix to the home fragment. A district code in the fix becomes the
 * fragment's areaId and starts an area lookup; city, code and province are then copied to the
 * fragment, and the location details are cached in ToolCache.
 */
package com.evnovo.xhhq.fmt

import com.amap.api.location.AMapLocation
import com.evnovo.lib_basic.utils.ToolCache

internal class InitDataLocationCallback(
    private val fragment: HomeNewFragment,
) : (AMapLocation) -> Unit {
    override fun invoke(location: AMapLocation) {
        val ad = location.adCode
        if (!ad.isNullOrEmpty()) {
            fragment.areaId = location.adCode.toString()
            fragment.mViewModel.getAreasByareaCode(fragment.areaId)
        }
        // These fragment fields are overwritten even when the fix leaves them null.
        fragment.city = location.city
        fragment.adCode = location.adCode
        fragment.province = location.province

        // The null and empty checks keep earlier cached values when a fix lacks a city, address or
        // code, while latitude and longitude are always rewritten.
        if (!fragment.city.isNullOrEmpty()) {
            ToolCache.cityName = fragment.city
        }
        if (location.address != null) {
            ToolCache.addrStr = location.address
        }
        ToolCache.latitude = location.latitude.toString()
        ToolCache.longitude = location.longitude.toString()
        if (location.adCode != null) {
            ToolCache.adCode = location.adCode
        }
    }
}

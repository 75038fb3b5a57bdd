/*
 * Writes a location fix's latitude and longitude as strings into the activity's open-enter bean,
 * overwriting previous values.
 */
package com.evnovo.hq.m_shop.activity

import com.amap.api.location.AMapLocation

 internal class ApplyEnterLocationHandler2( private val activity:ApplyEnterActivity) : Function1<AMapLocation, Unit> {
    override fun invoke(location: AMapLocation)  {
        activity.mOpenEnterBean.latitude = location.latitude.toString()
        activity.mOpenEnterBean.longitude = location.longitude.toString()
    }
}

/*
 * Fetches coupon order detail for an order id with an optional position.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.data.CouponOrderDetail
import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_net.BaseResult

suspend fun getCouponOrderDetail(
    orderId: Int,
    latitude: String?,
    longitude: String?
): BaseResult<CouponOrderDetail> {
    var lat = latitude
    var lng = longitude
    // Null and empty coordinates both reach the API as null, and each coordinate is checked on its
    // own.
    if (latitude.isNullOrEmpty()) {
        lat = null
    }
    if (longitude.isNullOrEmpty()) {
        lng = null
    }
    return apiKillNetApiService.getCouponOrderDetail(orderId, lat, lng)
}

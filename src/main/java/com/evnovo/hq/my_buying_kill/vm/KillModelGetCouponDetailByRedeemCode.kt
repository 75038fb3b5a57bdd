/*
 * Looks up order detail for a redeem code, sending the cached user's token with the
 * caller-supplied latitude, longitude and code to the API.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.data.OrderDetailData
import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun getCouponDetailByRedeemCode(
    latitude: String,
    longitude: String,
    redeemCode: String
): BaseResult<OrderDetailData> {
    val token = ToolCache.getUser().token
    return apiKillNetApiService.getCouponDetailByRedeemCode(token, latitude, longitude, redeemCode)
}

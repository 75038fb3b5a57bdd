/*
 * Performs the same redeem-code lookup with the token and coordinates, but the service returns
 * MergeExchangeCouponsData instead of CouponDetailsData.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.data.MergeExchangeCouponsData
import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun getCouponDetailByRedeemCodeHB(latitude:String,longitude:String,redeemCode:String): BaseResult<MergeExchangeCouponsData> {
    return apiActionService.getCouponDetailByRedeemCodeHB(ToolCache.user.token,latitude,longitude,redeemCode)
}

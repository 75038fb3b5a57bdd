/*
 * Looks up coupon details by redeem code, passing the service the cached token first, then the
 * non-null coordinates, then the code.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.data.CouponDetailsData
import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun getCouponDetailByRedeemCode(latitude:String,longitude:String,redeemCode:String): BaseResult<CouponDetailsData> {
    return apiActionService.getCouponDetailByRedeemCode(ToolCache.user.token,latitude,longitude,redeemCode)
}

/*
 * Returns the Boolean result of the service's store coupon delete call, which takes the string
 * couponId first and the token second.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun getDelStoreCoupon(couponId:String): BaseResult<Boolean> {
    return apiActionService.getDelStoreCoupon(couponId,ToolCache.user.token)
}

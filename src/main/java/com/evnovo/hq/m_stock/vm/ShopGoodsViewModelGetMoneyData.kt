/*
 * Suspending wrapper that sends the cached user token, couponId and count to
 * apiActionService.receiveCoupon and returns its result, whose type allows null.
 */
package com.evnovo.hq.m_stock.vm

import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun getMoneyData(couponId: Int, count: Int): BaseResult<Int>? {
    val token = ToolCache.user.token
    return apiActionService.receiveCoupon(token, couponId, count)

}

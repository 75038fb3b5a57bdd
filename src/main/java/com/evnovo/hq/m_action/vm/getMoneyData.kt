/*
 * Forwards couponId and count to the service's receiveCoupon, putting the current cached user
 * token first, and returns its nullable result.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun getMoneyData( couponId: Int, count: Int) :
        BaseResult<Int>? = apiActionService.receiveCoupon(ToolCache.user.token,couponId,count)

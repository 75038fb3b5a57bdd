/*
 * Asks the service for the signed-in user's coupon list, passing the cached token and skip
 * unchanged; the declared result type is non-nullable.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.data.ItemCouponData
import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun getMyCouponList( skip: Int) :
        BaseResult<List<ItemCouponData>> = apiActionService.getMyCouponList(ToolCache.user.token,skip)

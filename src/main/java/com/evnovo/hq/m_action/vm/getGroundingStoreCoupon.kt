/*
 * Sends couponId and groundingStatus, plus the token cached in ToolCache when called, to the
 * service's getGroundingStoreCoupon and returns its nullable result.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun getGroundingStoreCoupon(couponId: Int, groundingStatus: Int): BaseResult<Boolean>? =
    apiActionService.getGroundingStoreCoupon(couponId,groundingStatus, ToolCache.user.token)

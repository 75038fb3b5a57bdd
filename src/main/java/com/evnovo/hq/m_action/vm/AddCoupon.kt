/*
 * Suspending wrapper that passes the coupon field map unchanged to the action service's add call
 * and returns its nullable result.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.data.ItemCouponData
import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_net.BaseResult

suspend fun addCoupon(map: HashMap<String, Any?>): BaseResult<ItemCouponData>? {
    return apiActionService.addCoupon(map)
}

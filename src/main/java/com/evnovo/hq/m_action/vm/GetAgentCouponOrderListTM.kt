/*
 * Calls the storeId overload of the service's agent coupon order list without any token and
 * returns its nullable result.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.data.GrouponAndSeckillListData
import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_net.BaseResult

suspend fun getAgentCouponOrderListTM(storeId:Int): BaseResult<List<GrouponAndSeckillListData>>? {
    return apiActionService.getAgentCouponOrderList(storeId)
}

/*
 * Passes the skip value to the service's agent coupon order list call, together with the token
 * read from ToolCache at call time.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.data.ResultsData
import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun getAgentCouponOrderList(skip:Int): BaseResult<List<ResultsData>>? {
    return apiActionService.getAgentCouponOrderList(ToolCache.user.token,skip)
}

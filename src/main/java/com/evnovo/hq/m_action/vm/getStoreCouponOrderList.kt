/*
 * Forwards type and skip with the cached token to getStoreCouponOrderList, always adding the fixed
 * literal 40 as the last argument, so callers cannot change it.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.data.MyOrderData
import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun getStoreCouponOrderList(type: Int, skip: Int) : BaseResult<MyOrderData>? =
    apiActionService.getStoreCouponOrderList(ToolCache.user.token,type, skip,40)

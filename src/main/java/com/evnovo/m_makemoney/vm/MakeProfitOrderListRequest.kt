/*
 * Fetches a page of profit orders, filtered by status, for the cached user.
 */
package com.evnovo.m_makemoney.vm

import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult
import com.evnovo.m_makemoney.data.MakeProfitOrderListData
import com.evnovo.m_makemoney.net.apiWorkService

suspend fun getMakeProfitOrderList(
    skip: Int,
    status: Int
): BaseResult<List<MakeProfitOrderListData>> {
    // Skip and status are passed through unchanged, and the token is read from the cache on each
    // call.
    return apiWorkService.getMakeProfitOrderList(ToolCache.getUser().token, skip, status)
}

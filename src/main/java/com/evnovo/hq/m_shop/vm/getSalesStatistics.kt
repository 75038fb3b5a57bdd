/*
 * Forwards addTime and storeId with the cached user's token to the shop service's sales statistics
 * call, returning the wrapped list unchanged.
 */
package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.data.SalesStatisticsData
import com.evnovo.hq.m_shop.net.getApiShopService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun getSalesStatistics(addTime: String, storeId: Int): BaseResult<List<SalesStatisticsData>>{
    return getApiShopService().getSalesStatistics(ToolCache.getUser().token, addTime, storeId)
}

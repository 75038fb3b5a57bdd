/*
 * Suspending wrapper that reads the cached user token and requests home data, sending null instead
 * of an empty token.
 */
package com.evnovo.hq.m_stock.vm

import com.evnovo.hq.m_stock.data.HomeNewData
import com.evnovo.hq.m_stock.net.apiStockService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun getHomeData() : BaseResult<HomeNewData> {
    val token = ToolCache.user.token
    return apiStockService.getHomeData(if (token.isEmpty()) null else token)
}

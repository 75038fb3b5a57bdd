/*
 * Suspending wrapper that always requests home data with a null token and never reads the cached
 * user token.
 */
package com.evnovo.hq.m_stock.vm

import com.evnovo.hq.m_stock.data.HomeNewData
import com.evnovo.hq.m_stock.net.apiStockService
import com.evnovo.lib_net.BaseResult

suspend fun getHomeDatass() : BaseResult<HomeNewData> {
    return apiStockService.getHomeData(null)
}

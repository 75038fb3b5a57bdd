/*
 * Fetches write-off statistics for one store and addTime value, sending the cached user's token
 * first, and returns the list in BaseResult.
 */
package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.data.WriteOffStatisticsData
import com.evnovo.hq.m_shop.net.apiShopService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

// 请求核销统计
suspend fun StoreViewModel.requestWriteOffStatistics(addTime:String, storeId:Int): BaseResult<List<WriteOffStatisticsData>> {
    val token = ToolCache.getUser().token
    return apiShopService.getWriteOffStatistics(token,addTime,storeId)
}

package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.net.apiShopService
import com.evnovo.lib_basic.utils.ToolCache

/**
 * @desc 月销量统计
 */
suspend fun getMonthSalesStatisticsRequest(addTime: String, storeId: Int) =
    apiShopService.getMonthSalesStatistics(ToolCache.user.token, addTime, storeId)

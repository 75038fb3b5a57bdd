/*
 * Forwards addTime and storeId, plus the cached user's token, to the shop service's month
 * write-off statistics call and returns its wrapped result unchanged.
 */
package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.data.MonthWriteOffStatisticsData
import com.evnovo.hq.m_shop.net.getApiShopService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun getMonthWriteOffStatistics(addTime: String, storeId: Int): BaseResult<MonthWriteOffStatisticsData> {
    return getApiShopService().getMonthWriteOffStatistics(
        ToolCache.getUser().token,
        addTime, storeId
    )
}

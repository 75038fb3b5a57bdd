package com.evnovo.hq.m_stock.vm

import com.evnovo.hq.m_stock.net.apiStockService
import com.evnovo.lib_basic.utils.ToolCache

/**
 * @describe:商家详情
 */

suspend fun getStoreDetail(
    storeId: Int
) = apiStockService.getStoreDetail(
    ToolCache.user.token,
    storeId
)

package com.evnovo.hq.m_stock.vm

import com.evnovo.hq.m_stock.net.apiStockService

/**
 * @describe:店铺分类
 */

suspend fun getStoreClassList(
    parentId: Int
) = apiStockService.getStoreClassList(
    parentId
)

/*
 * Passes store id, class id and skip by name to the stock API's list request and returns its
 * result, doing no paging arithmetic here.
 */
package com.evnovo.hq.m_stock.vm

import com.evnovo.hq.m_stock.data.ItemGoodsData
import com.evnovo.hq.m_stock.net.apiStockService
import com.evnovo.lib_net.BaseResult

internal suspend fun getStoreGoodsList(
    storeId: Int,
    classId: Int,
    skip: Int
): BaseResult<List<ItemGoodsData>> =
    apiStockService.getStoreGoodsList(storeId = storeId, classId = classId, skip = skip)

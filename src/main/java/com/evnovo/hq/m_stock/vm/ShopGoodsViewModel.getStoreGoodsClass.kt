/*
 * Suspends on the stock API's class request for one store id and returns its BaseResult unchanged.
 */
package com.evnovo.hq.m_stock.vm

import com.evnovo.hq.m_stock.data.ClassData
import com.evnovo.hq.m_stock.net.apiStockService
import com.evnovo.lib_net.BaseResult

internal suspend fun getStoreGoodsClass(storeId: Int): BaseResult<List<ClassData>> =
   apiStockService.getStoreGoodsClass(storeId)

/*
 * Suspending wrapper that returns apiStockService's boutique store list result unchanged, so it
 * must be called from a coroutine.
 */
package com.evnovo.hq.m_stock.vm

import com.evnovo.hq.m_stock.data.BoutiqueStoreListData
import com.evnovo.hq.m_stock.net.apiStockService
import com.evnovo.lib_net.BaseResult

suspend fun getBoutiqueStoreList() :BaseResult<List<BoutiqueStoreListData>>{
    return apiStockService.getBoutiqueStoreList()
}

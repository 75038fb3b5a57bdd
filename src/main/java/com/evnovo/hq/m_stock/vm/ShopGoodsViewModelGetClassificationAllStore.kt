/*
 * Suspending wrapper that fetches one ClassificationAllStoreData result from apiStockService with
 * no arguments and returns it as received.
 */
package com.evnovo.hq.m_stock.vm

import com.evnovo.hq.m_stock.bean.ClassificationAllStoreData
import com.evnovo.hq.m_stock.net.apiStockService
import com.evnovo.lib_net.BaseResult

suspend fun getClassificationAllStore() : BaseResult<ClassificationAllStoreData> {
    return apiStockService.getClassificationAllStore()
}

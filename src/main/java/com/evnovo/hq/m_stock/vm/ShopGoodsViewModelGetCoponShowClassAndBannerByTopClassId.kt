/*
 * Suspending wrapper that passes couponClassId straight to apiStockService and returns its
 * FoodData result unchanged.
 */
package com.evnovo.hq.m_stock.vm

import com.evnovo.hq.m_stock.data.FoodData
import com.evnovo.hq.m_stock.net.apiStockService
import com.evnovo.lib_net.BaseResult

suspend fun getCoponShowClassAndBannerByTopClassId(couponClassId: Int) : BaseResult<FoodData> {
    return apiStockService.getCoponShowClassAndBannerByTopClassId(couponClassId)
}

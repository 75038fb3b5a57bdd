/*
 * Passes one store goods id to the stock API's detail request and returns its BaseResult
 * unchanged.
 */
package com.evnovo.hq.m_stock.vm

import com.evnovo.hq.m_stock.data.GoodsDetailsData
import com.evnovo.hq.m_stock.net.apiStockService
import com.evnovo.lib_net.BaseResult

internal suspend fun getStoreGoodsDetail(storeGoodsId: Int): BaseResult<GoodsDetailsData> =
    apiStockService.getStoreGoodsDetail(storeGoodsId)

/*
 * Suspending wrapper that forwards skip to apiService.getBulkBuyListInfo and returns its list
 * result unchanged.
 */
package com.evnovo.hq.m_stock.vm

import com.evnovo.lib_net.BaseResult
import com.evnovo.lib_net.apiService
import com.evnovo.lib_net.data.HomeGrouponListInfoData

suspend fun getBulkBuyListInfo(skip: Int): BaseResult<List<HomeGrouponListInfoData>> {
    return apiService.getBulkBuyListInfo(skip)
}

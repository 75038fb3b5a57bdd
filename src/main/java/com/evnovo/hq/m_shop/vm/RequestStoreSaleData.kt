/*
 * Fetches the store's sales data from apiShopService, using the token of the user held in
 * ToolCache at call time.
 */
package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.data.StoreSaleData
import com.evnovo.hq.m_shop.net.apiShopService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

// 请求店铺的营业数据
suspend fun StoreViewModel.requestStoreSaleData(): BaseResult<StoreSaleData> {
    val token = ToolCache.getUser().token
    return apiShopService.getStoreSaleData(token)
}

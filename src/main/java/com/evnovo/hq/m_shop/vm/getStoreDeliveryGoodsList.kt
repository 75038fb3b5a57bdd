/*
 * Fetches store delivery goods with the cached user's token and the caller's nullable skip value.
 */
package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.data.itemStoreDeliverData
import com.evnovo.hq.m_shop.net.getApiShopService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun getStoreDeliveryGoodsList(skip: Int?): BaseResult<List<itemStoreDeliverData>>{
    // The 2 passed here differs from the 1 that getStoreDeliveryGoodsListNew sends.
    return getApiShopService().getStoreDeliveryGoodsList(ToolCache.getUser().token, 2, skip)
}

/*
 * Calls the same store delivery goods service method as getStoreDeliveryGoodsList, but passes 1
 * instead of 2 and no skip value.
 */
package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.data.itemStoreDeliverData
import com.evnovo.hq.m_shop.net.getApiShopService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun getStoreDeliveryGoodsListNew(): BaseResult<List<itemStoreDeliverData>>{
    return getApiShopService().getStoreDeliveryGoodsList(ToolCache.getUser().token, 1)
}

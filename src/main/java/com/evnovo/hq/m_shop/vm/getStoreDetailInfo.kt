/*
 * Fetches detail info for one store by id; no user token is sent.
 */
package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.data.StoreData
import com.evnovo.hq.m_shop.net.getApiShopService
import com.evnovo.lib_net.BaseResult

suspend fun getStoreDetailInfo(storeId:Int): BaseResult<StoreData> {
    return getApiShopService().getStoreDetailInfo(storeId)
}

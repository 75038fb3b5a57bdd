/*
 * Suspends while the store application map is passed unchanged to apiShopService.newApplyStore,
 * then returns its BaseResult.
 */
package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.net.apiShopService
import com.evnovo.lib_net.BaseResult

suspend fun StoreViewModel.newApplyStoreRequest(map:HashMap<String,Any>) : BaseResult<Boolean> {
    return apiShopService.newApplyStore(map)
}

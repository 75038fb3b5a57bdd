/*
 * Forwards the application map as given to apiShopService.newApplyStore and returns its Boolean
 * BaseResult to the caller.
 */
package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.net.apiShopService
import com.evnovo.lib_net.BaseResult

suspend fun StoreViewModel.newApplyStoreRequest3(map:HashMap<String,Any>) : BaseResult<Boolean> {
    return apiShopService.newApplyStore(map)
}

/*
 * Passes the given field map straight to apiShopService.newApplyStore and returns the server's
 * BaseResult unchanged.
 */
package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.net.apiShopService
import com.evnovo.lib_net.BaseResult

suspend fun StoreViewModel.newApplyStoreRequest1(map:HashMap<String,Any>) : BaseResult<Boolean> {
    return apiShopService.newApplyStore(map)
}

/*
 * Sends the caller's store application map to apiShopService.newApplyStore unchanged and suspends
 * until the result returns.
 */
package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.net.apiShopService
import com.evnovo.lib_net.BaseResult

suspend fun StoreViewModel.newApplyStoreRequest2(map:HashMap<String,Any>) : BaseResult<Boolean> {
    return apiShopService.newApplyStore(map)
}

/*
 * Sends a new store status to apiShopService, using the cached user's token fetched again on every
 * call.
 */
package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.net.apiShopService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

// 修改店铺状态
suspend fun StoreViewModel.requestModifyStoreStatus(status:Int) : BaseResult<Boolean>{
    val token = ToolCache.getUser().token
    return apiShopService.modifyStoreStatus(token,status)
}

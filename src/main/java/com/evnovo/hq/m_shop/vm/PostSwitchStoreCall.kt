/*
 * Asks the shop API to switch to the given store, sending the cached user's token with it.
 */
package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.net.apiShopService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun postSwitchStoreCall(storeId: Int): BaseResult<Boolean> {
    // The token is read from ToolCache on every call, so it is that of the user cached at that
    // moment.
    return apiShopService.postSwitchStore(storeId, ToolCache.getUser().token)
}

/*
 * Asks the shop service for the bind store list, sending only the token of the user cached in
 * ToolCache at call time.
 */
package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.data.BindStoreListData
import com.evnovo.hq.m_shop.net.getApiShopService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun getMyBindStoreList(): BaseResult<List<BindStoreListData>> {
    return getApiShopService().getMyBindStoreList(ToolCache.getUser().token)
}

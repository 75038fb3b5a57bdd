/*
 * Fetches store classes under parentId from the shop service; no user token is sent with this
 * call.
 */
package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.data.ClassIdData
import com.evnovo.hq.m_shop.net.getApiShopService
import com.evnovo.lib_net.BaseResult

suspend fun getStoreClassList(parentId: Int): BaseResult<List<ClassIdData>> {
    return getApiShopService().getStoreClassList(parentId)
}

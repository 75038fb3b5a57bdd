/*
 * Fetches the second store class list with no arguments and no user token.
 */
package com.evnovo.hq.m_shop.vm

import com.evnovo.hq.m_shop.data.ClassIdData
import com.evnovo.hq.m_shop.net.getApiShopService
import com.evnovo.lib_net.BaseResult

suspend fun getStoreClassList2(): BaseResult<List<ClassIdData>> {
    return getApiShopService().getStoreClassList2()
}

/*
 * Fetches MyStoreCollerctData entries for the cached token, passing the nullable storeName and the
 * skip count straight through to the service.
 */
package com.evnovo.m_user.vm

import com.evnovo.hq.m_login.net.apiUserService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult
import com.evnovo.m_user.data.MyStoreCollerctData

suspend fun UserViewModel.getMyStoreCollerct1(storeName: String?, skip: Int): BaseResult<List<MyStoreCollerctData>> {
    return apiUserService.getMyStoreCollerct(ToolCache.user.token, storeName, skip)
}

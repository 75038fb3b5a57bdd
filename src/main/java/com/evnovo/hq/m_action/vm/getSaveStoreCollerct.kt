/*
 * Sends collectStatus and storeId, then the token read from ToolCache at call time, to the
 * service's getSaveStoreCollerct and returns its nullable result.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun getSaveStoreCollerct(collectStatus: Int, storeId: Int) : BaseResult<Boolean>? =
    apiActionService.getSaveStoreCollerct(collectStatus,storeId, ToolCache.user.token)

/*
 * Fetches a store's order list with the cached user token, passing skip through unchanged.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_basic.utils.ToolCache

suspend fun getStoreOrderList(storeId: String, skip: Int) = apiActionService.getStoreOrderList(storeId,ToolCache.user.token,skip)

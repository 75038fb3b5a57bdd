/*
 * Requests a store's visit video list with the cached user token and the given skip count.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_basic.utils.ToolCache

suspend fun getStoreVisitVideoListOfStore(storeId: Int,skip: Int) = apiActionService.getStoreVisitVideoListOfStore(storeId,ToolCache.user.token,skip)

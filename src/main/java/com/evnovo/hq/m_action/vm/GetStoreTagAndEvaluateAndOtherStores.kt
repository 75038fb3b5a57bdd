/*
 * Forwards the store id to the matching API call, sending no user token.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.net.apiActionService

suspend fun getStoreTagAndEvaluateAndOtherStores(storeId: Int) = apiActionService.getStoreTagAndEvaluateAndOtherStores(storeId)

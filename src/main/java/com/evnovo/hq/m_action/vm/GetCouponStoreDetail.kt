/*
 * Fetches food list details for a store by its id, sending the cached user token ahead of the
 * storeId.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.data.FoodListDetailsData
import com.evnovo.hq.m_action.net.apiActionService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun getCouponStoreDetail(storeId:Int): BaseResult<FoodListDetailsData> {
    return apiActionService.getCouponStoreDetail(ToolCache.user.token,storeId)
}

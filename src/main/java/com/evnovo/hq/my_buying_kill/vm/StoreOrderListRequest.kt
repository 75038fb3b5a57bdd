/*
 * Suspends while the shared API service fetches one page of store orders, filtered by status, type
 * and keywords, with the current user's token.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.data.MyOrderListData
import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun storeOrderListRequest(keywords: String?, orderStatus: Int, orderType: Int, skip: Int): BaseResult<List<MyOrderListData>> {
    // Null or empty keywords are both sent as null, so "" → null and "tea" → "tea". The skip value
    // is passed unchanged as the paging offset.
    return apiKillNetApiService.getStoreOrderList(
         ToolCache.user.token,
         if (keywords.isNullOrEmpty()) null else keywords,
         orderStatus,
         orderType,  skip)
}

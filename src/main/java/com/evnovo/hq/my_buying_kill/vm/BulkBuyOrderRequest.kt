/*
 * Suspends while the shared API service posts a bulk-buy order with the current user's token,
 * returning an integer result.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.net.apiKillNetApiService
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.BaseResult

suspend fun bulkBuyOrderRequest(bulkBuyId: Int, bulkBuyGroupId: Int?): BaseResult<Int> {
    // A group id of 0 is sent as null, so 0 and null mean the same: 0 → null, null → null, 7 → 7.
    return  apiKillNetApiService.postBulkBuyOrder(
        bulkBuyId, ToolCache.user.token ,if (bulkBuyGroupId == 0)  null else bulkBuyGroupId
    )
}
